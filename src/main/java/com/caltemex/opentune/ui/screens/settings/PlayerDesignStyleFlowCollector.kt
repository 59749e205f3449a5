/*
 * Reads the string under key from every Preferences snapshot, converts it to a PlayerDesignStyle
 * and emits that downstream, so one snapshot gives one style.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.PlayerDesignStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerDesignStyleFlowCollector(
    private val collector: FlowCollector<PlayerDesignStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerDesignStyle,
) : FlowCollector<Preferences> {
    /**
     * If a constant is renamed, any previously stored name fails valueOf and defaultValue is
     * emitted instead.
     */
    override suspend fun emit(value: Preferences) {
        // A missing or unknown stored name falls back to the default
        collector.emit(value[key]?.let { try { PlayerDesignStyle.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: defaultValue)
    }
}
