/*
 * Acts as a function over mutable preferences that overwrites the key's string; the value may be
 * any enum, not just PlayerDesignStyle.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Stores the enum by its name
class PlayerDesignStyleWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : Function1<MutablePreferences, Unit> {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
