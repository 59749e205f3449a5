/*
 * Reads the stored string under the key from each Preferences value it receives and forwards the
 * matching DarkMode to the wrapped collector, emitting once per input.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.ui.screens.settings.DarkMode

import kotlinx.coroutines.flow.FlowCollector

class DarkModeCollector<T>(
    private val collector: FlowCollector<DarkMode>,
    private val key: Preferences.Key<String>,
    private val defaultValue: DarkMode,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val enumValue = (value as Preferences)[key]?.let {
            // valueOf matches exact constant names only; an unmatched string throws and becomes
            // defaultValue.
            try { DarkMode.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
        collector.emit(enumValue)
    }
}
