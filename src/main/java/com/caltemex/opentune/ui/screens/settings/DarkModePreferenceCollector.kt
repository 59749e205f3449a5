/*
 * Maps each Preferences snapshot it receives to the parsed DarkMode, or to the default, and hands
 * the result to the wrapped downstream collector.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DarkModePreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null when the key has never been written.
        val stored = value[key]
        val darkMode = stored?.let {
            try {
                DarkMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // ignore invalid persisted value and fall back to default
                null
            }
        } ?: defaultValue
        // Suspends until the downstream collector has handled the value.
        collector.emit(darkMode)
    }
}
