/*
 * Maps each preferences snapshot to a crossfade duration and forwards it to the wrapped collector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.AudioCrossfadeDurationKey

class CrossfadeDurationCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives 0; a stored 3 becomes 3000.
        val duration = (value[AudioCrossfadeDurationKey] ?: 0) * 1000
        downstream.emit(duration)
    }
}
