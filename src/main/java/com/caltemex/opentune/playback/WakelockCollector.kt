/*
 * Forwards the wakelock setting from each preferences snapshot to the wrapped collector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.WakelockKey

class WakelockCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key counts as disabled.
        downstream.emit(value[WakelockKey] ?: false)
    }
}
