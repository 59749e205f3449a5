/*
 * Stores the enum's name under the key when invoked; the matching collector reads it back by that
 * same name.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PlayerBackgroundStyleWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : Function1<MutablePreferences, Unit> {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
