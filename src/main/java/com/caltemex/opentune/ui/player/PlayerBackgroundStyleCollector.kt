/*
 * Maps each emitted Preferences snapshot to a PlayerBackgroundStyle and emits it downstream; a
 * missing key yields defaultValue.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.PlayerBackgroundStyle

import kotlinx.coroutines.flow.FlowCollector

class PlayerBackgroundStyleCollector<T>(
    private val collector: FlowCollector<PlayerBackgroundStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a Preferences instance whatever T is, since the cast throws
        // otherwise.
        val enumValue = (value as Preferences)[key]?.let {
            try { PlayerBackgroundStyle.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
        collector.emit(enumValue)
    }
}
