/*
 * Exposes the wakelock setting as a flow; each collection runs the upstream preferences through a
 * new WakelockCollector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

class WakelockFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(WakelockCollector(downstream))
    }
}
