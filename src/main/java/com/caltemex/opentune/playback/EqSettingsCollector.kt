/*
 * Converts each preferences snapshot to EqSettings by calling the service's
 * readEqSettingsFromPrefs, then emits the result to the wrapped collector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

class EqSettingsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<EqSettings>,
    private val service: MusicService,
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(service.readEqSettingsFromPrefs(value))
    }
}
