/*
 * Stores a fixed enum value under a string key each time it is applied to MutablePreferences.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DarkModePreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(launchEdit: MutablePreferences) {
        // Writes the constant's declared name, which is the form valueOf expects.
        launchEdit.set(key, value.name)
    }
}
