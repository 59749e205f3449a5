/*
 * Invoking it sets the key to value.name, the exact form that valueOf in the matching collector
 * parses back.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PlayerButtonsStyleWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : Function1<MutablePreferences, Unit> {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
