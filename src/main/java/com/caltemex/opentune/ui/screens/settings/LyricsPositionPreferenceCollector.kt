/*
 * Reads the lyrics position setting from each Preferences snapshot and forwards the parsed
 * LyricsPosition, or the default, downstream, once per snapshot.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LyricsPositionPreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val stored = value[key]
        val lyricsPosition = stored?.let {
            try {
                // valueOf matches names exactly, including case, so any other spelling throws and
                // the default is used.
                LyricsPosition.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // ignore invalid persisted value and fall back to default
                null
            }
        } ?: defaultValue
        collector.emit(lyricsPosition)
    }
}
