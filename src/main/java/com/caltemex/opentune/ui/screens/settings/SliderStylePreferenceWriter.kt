/*
 * Saves a fixed enum value as its name string under a preference key when invoked on
 * MutablePreferences.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SliderStylePreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(launchEdit: MutablePreferences) {
        launchEdit.set(key, value.name)
    }
}
