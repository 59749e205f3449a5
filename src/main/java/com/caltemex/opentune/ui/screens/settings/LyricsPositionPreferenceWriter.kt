/*
 * Function object that records one enum constant by name under a string preference key.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class LyricsPositionPreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(launchEdit: MutablePreferences) {
        // Replaces any value already stored under this key.
        launchEdit.set(key, value.name)
    }
}
