/*
 * Reads three scrobble settings from each Preferences snapshot and emits them together as one
 * Triple per update.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.scrobbleDelayPercentKey
import com.caltemex.opentune.constants.scrobbleDelaySecondsKey
import com.caltemex.opentune.constants.scrobbleMinSongDurationKey
import kotlinx.coroutines.flow.FlowCollector

class ScrobbleSettingsCollector(
    private val collector: FlowCollector<Triple<Float, Int, Int>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The order is percent, minimum song duration, delay seconds; each key falls back alone,
        // so an empty snapshot gives (0.5f, 30, 180).
        collector.emit(
            Triple(
                value[scrobbleDelayPercentKey] ?: 0.5f,
                value[scrobbleMinSongDurationKey] ?: 30,
                value[scrobbleDelaySecondsKey] ?: 180
            )
        )
    }
}
