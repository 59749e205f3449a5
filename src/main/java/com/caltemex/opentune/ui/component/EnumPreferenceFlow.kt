/*
 * Wraps a Preferences flow so that collecting it yields PlayerBackgroundStyle values; each collect
 * call wraps the downstream collector in a new EnumPreferenceCollector, which does the key lookup
 * and enum parsing.
 */
package com.caltemex.opentune.ui.component

import com.caltemex.opentune.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnumPreferenceFlow(
    private val flow: Flow<androidx.datastore.preferences.core.Preferences>,
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle
) : Flow<PlayerBackgroundStyle> {
    override suspend fun collect(
        collector: FlowCollector<PlayerBackgroundStyle>
    ) = flow.collect(EnumPreferenceCollector(collector, key, defaultValue))
}
