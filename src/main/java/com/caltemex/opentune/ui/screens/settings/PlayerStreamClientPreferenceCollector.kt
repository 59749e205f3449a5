/*
 * Converts each Preferences snapshot emitted into it to a PlayerStreamClient constant and passes
 * that constant to the wrapped collector, so the stored string setting arrives as an enum value.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.PlayerStreamClient

import kotlinx.coroutines.flow.FlowCollector

class PlayerStreamClientPreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Preferences
        val name = value[key]
        // Both a missing key and a stored name that matches no constant exactly, including any
        // difference in case, end with defaultValue being emitted.
        var selected = defaultValue
        if (name != null) {
            try {
                selected = PlayerStreamClient.valueOf(name)
            } catch (_: IllegalArgumentException) {
                // Unknown stored name keeps the default value
            }
        }
        collector.emit(selected)
    }
}
