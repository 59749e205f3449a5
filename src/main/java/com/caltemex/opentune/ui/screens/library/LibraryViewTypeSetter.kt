/*
 * Persists a LibraryViewType by writing its constant name under the given key, the string
 * LibraryViewTypeCollector converts back via valueOf.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.LibraryViewType

class LibraryViewTypeSetter(
    private val key: Preferences.Key<String>,
    private val value: LibraryViewType
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[key] = value.name
    }
}
