/*
 * Stores an ActivitySource under the key as its constant name, the form the enum collectors parse
 * back with valueOf.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DiscordSettingsEnumPreferenceEdit(
  private val key: Preferences.Key<String>,
        private val value: ActivitySource
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
