/*
 * Maps each DataStore snapshot to an ActivitySource for the downstream collector, so the flow
 * never emits null or an unknown value.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lee una preferencia de tipo enum (guardada como String en DataStore)
 */
class DiscordSettingsEnumPreferenceCollector(private val downstream: FlowCollector<ActivitySource>,
        private val key: Preferences.Key<String>,
        private val defaultValue: ActivitySource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val saved = value[key]
        // A missing key or a name matching no constant falls back to defaultValue, and valueOf is
        // case-sensitive.
        val parsed = saved?.let { s ->
            try {
                ActivitySource.valueOf(s)
            } catch (_: IllegalArgumentException) {
                null
            }
        }
        downstream.emit(parsed ?: defaultValue)
    }
}
