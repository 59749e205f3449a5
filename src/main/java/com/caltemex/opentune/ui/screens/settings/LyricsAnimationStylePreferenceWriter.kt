/*
 * When applied to MutablePreferences, puts the fixed enum value's name under the given key and
 * overwrites any earlier entry.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class LyricsAnimationStylePreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : (MutablePreferences) -> Unit {
    override fun invoke(launchEdit: MutablePreferences) {
        launchEdit.set(key, value.name)
    }
}
