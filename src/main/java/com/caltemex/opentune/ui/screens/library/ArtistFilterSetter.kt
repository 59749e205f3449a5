/*
 * Stores an ArtistFilter under a string key as its constant name, which ArtistFilterCollector
 * turns back into the enum with valueOf.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.ArtistFilter

class ArtistFilterSetter(
    private val key: Preferences.Key<String>,
    private val value: ArtistFilter
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[key] = value.name
    }
}
