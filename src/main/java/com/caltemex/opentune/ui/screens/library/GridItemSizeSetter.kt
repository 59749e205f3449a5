/*
 * Records a GridItemSize in preferences as its enum constant name under the given key, the text
 * that GridItemSizeCollector expects to parse.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.GridItemSize

class GridItemSizeSetter(
    private val key: Preferences.Key<String>,
    private val value: GridItemSize
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[key] = value.name
    }
}
