/*
 * Turns each preferences snapshot into one now-playing flag for the downstream collector; an unset
 * key reads as false, so the feature stays off by default.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.lastFMUseNowPlaying
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class LastFmNowPlayingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[lastFMUseNowPlaying] ?: false)
    }
}
