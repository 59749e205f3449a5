/*
 * Sets the key to the enum's name when invoked on mutable preferences; any enum is accepted, not
 * only DarkMode.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DarkModeWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : Function1<MutablePreferences, Unit> {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
