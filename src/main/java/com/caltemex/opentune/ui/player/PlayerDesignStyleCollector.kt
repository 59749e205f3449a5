package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.constants.PlayerDesignStyle

import kotlinx.coroutines.flow.FlowCollector

// Maps the stored name to a PlayerDesignStyle, falling back to the default when missing or unknown
class PlayerDesignStyleCollector<T>(
    private val collector: FlowCollector<PlayerDesignStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerDesignStyle,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit Preferences; any other T throws ClassCastException here.
        val enumValue = (value as Preferences)[key]?.let {
            // valueOf is case-sensitive, so a renamed constant or altered stored string yields
            // defaultValue.
            try { PlayerDesignStyle.valueOf(it) } catch (_: IllegalArgumentException) { defaultValue }
        } ?: defaultValue
        collector.emit(enumValue)
    }
}
