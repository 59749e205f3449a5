/*
 * Packages a DataStore edit as a function object that stores an enum constant under a string key
 * by the constant's name.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class EnumPreferenceEdit(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) =
        preferences.set(key, value.name)
}
