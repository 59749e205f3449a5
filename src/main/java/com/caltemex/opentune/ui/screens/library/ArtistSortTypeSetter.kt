/*
 * Saves an ArtistSortType under a string key as its name, so ArtistSortTypeCollector can restore
 * exactly the same constant through valueOf.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.ArtistSortType

class ArtistSortTypeSetter(
    private val key: Preferences.Key<String>,
    private val value: ArtistSortType
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[key] = value.name
    }
}
