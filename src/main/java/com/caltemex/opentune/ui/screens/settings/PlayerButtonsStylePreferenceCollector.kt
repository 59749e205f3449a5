/*
 * Reads one string key from each emitted Preferences snapshot and forwards the matching
 * PlayerButtonsStyle to the wrapped collector.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.PlayerButtonsStyle
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerButtonsStylePreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(
        value[key]?.let {
            // valueOf throws IllegalArgumentException on a name with no matching constant, so that
            // case emits defaultValue, the same as an absent key.
            try { PlayerButtonsStyle.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
    )
}
