/*
 * Converts each Preferences snapshot into a PlayerBackgroundStyle taken from the string stored
 * under key and passes it to the wrapped collector, so each upstream snapshot yields exactly one
 * emitted style.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerBackgroundStyleFlowCollector(
    private val collector: FlowCollector<PlayerBackgroundStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle,
) : FlowCollector<Preferences> {
    /**
     * A null from a missing key or a failed valueOf both reach the elvis operator, which
     * substitutes defaultValue.
     */
    override suspend fun emit(value: Preferences) {
        // A missing or unknown stored name falls back to the default
        collector.emit(value[key]?.let { try { PlayerBackgroundStyle.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: defaultValue)
    }
}
