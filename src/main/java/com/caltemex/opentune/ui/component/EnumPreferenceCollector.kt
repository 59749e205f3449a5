/*
 * Turns each Preferences snapshot into a PlayerBackgroundStyle for the wrapped collector by
 * reading the string under key and parsing it as an enum constant name.
 */
package com.caltemex.opentune.ui.component

import com.caltemex.opentune.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

internal class EnumPreferenceCollector(
    private val collector: FlowCollector<PlayerBackgroundStyle>,
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // A missing key and a stored name that matches no constant both emit defaultValue, so a
        // stale value never makes collection fail.
        collector.emit(value[key]?.let { name ->
            try {
                PlayerBackgroundStyle.valueOf(name)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } ?: defaultValue)
    }
}
