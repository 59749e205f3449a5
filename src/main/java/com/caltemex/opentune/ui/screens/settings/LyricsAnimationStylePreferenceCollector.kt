/*
 * Converts each Preferences snapshot into a LyricsAnimationStyle for a downstream collector. It
 * uses the default when the key is absent or holds a string that is not a constant name.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.LyricsAnimationStyle
import kotlinx.coroutines.flow.FlowCollector

class LyricsAnimationStylePreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val stored = value[key]
        val style = stored?.let {
            try {
                LyricsAnimationStyle.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // Unknown names fall through to the default.
                null
            }
        } ?: defaultValue
        collector.emit(style)
    }
}
