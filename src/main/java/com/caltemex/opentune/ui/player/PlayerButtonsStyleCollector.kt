/*
 * Converts each Preferences snapshot to a PlayerButtonsStyle and forwards it to the wrapped
 * collector, one output per input.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.PlayerButtonsStyle

import kotlinx.coroutines.flow.FlowCollector

class PlayerButtonsStyleCollector<T>(
    private val collector: FlowCollector<PlayerButtonsStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerButtonsStyle,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val enumValue = (value as Preferences)[key]?.let {
            // A stored name matching no PlayerButtonsStyle constant makes valueOf throw, and
            // defaultValue is emitted instead.
            try { PlayerButtonsStyle.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
        collector.emit(enumValue)
    }
}
