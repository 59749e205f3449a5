/*
 * Maps each Preferences snapshot emitted into it to an AudioQuality constant and passes that
 * constant on to the wrapped collector, so a stored string setting reaches the settings screen as
 * an enum value.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.AudioQuality

import kotlinx.coroutines.flow.FlowCollector

class AudioQualityPreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Preferences
        val name = value[key]
        // A missing key falls back to defaultValue, and valueOf is case-sensitive, so a name that
        // differs only in case also falls back.
        var selected = defaultValue
        if (name != null) {
            try {
                selected = AudioQuality.valueOf(name)
            } catch (_: IllegalArgumentException) {
                // Unknown stored name keeps the default value
            }
        }
        collector.emit(selected)
    }
}
