/*
 * Edit action that stores a background style under the key by its enum constant name. This is the
 * form the collector's valueOf reads back.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.PlayerBackgroundStyle

class ThumbnailEnumPreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: PlayerBackgroundStyle,
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
