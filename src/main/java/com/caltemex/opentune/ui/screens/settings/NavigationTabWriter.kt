/*
 * A MutablePreferences function that stores the given enum's name as a string under key.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class NavigationTabWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        // The plain name is what valueOf can parse back.
        prefs[key] = value.name
    }
}
