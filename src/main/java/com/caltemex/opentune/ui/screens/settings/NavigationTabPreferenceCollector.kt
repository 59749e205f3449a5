/*
 * Turns each DataStore Preferences snapshot into a NavigationTab by parsing one string key, then
 * forwards it to the wrapped collector.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationTabPreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(
        value[key]?.let {
            // A missing key or an unknown name both emit defaultValue.
            try { NavigationTab.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
    )
}
