/*
 * Edit action that stores an enum value under key as its name string, which valueOf can parse back
 * later.
 */
package com.caltemex.opentune.ui.component

import androidx.datastore.preferences.core.MutablePreferences

internal class EnumPreferenceWriter(
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[key] = value.name
    }
}
