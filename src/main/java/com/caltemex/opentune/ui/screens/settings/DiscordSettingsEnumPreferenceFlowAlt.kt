/*
 * Same adaptation as DiscordSettingsEnumPreferenceFlow, but routes snapshots through
 * DiscordSettingsEnumPreferenceCollectorAlt.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscordSettingsEnumPreferenceFlowAlt(private val upstream: Flow<Preferences>,
        private val key: Preferences.Key<String>,
        private val defaultValue: ActivitySource
) : Flow<ActivitySource> {
    override suspend fun collect(collector: FlowCollector<ActivitySource>) {
        // Each collect starts its own upstream collection, so separate collectors read preferences
        // independently.
        upstream.collect(DiscordSettingsEnumPreferenceCollectorAlt(collector, key, defaultValue))
    }
}
