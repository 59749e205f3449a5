/*
 * Emits, for each preferences snapshot, whether lyrics are shown; an absent key reads as false, so
 * downstream always receives a non-null Boolean.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.showLyricsKey
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class ShowLyricsCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[showLyricsKey] ?: false)
    }
}
