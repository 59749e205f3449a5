/*
 * Writes the given enum's name as a string under the key when invoked on mutable preferences,
 * overwriting any earlier value.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class EnumPreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : Function1<MutablePreferences, Unit> {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
