/*
 * Edit callback that stores the name of the chosen enum constant under the key, the same form the
 * collector parses back with valueOf.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class AudioQualityPreferenceEdit(
    private val key: Preferences.Key<String>,
    private val audioQuality: Enum<*>
) : Function1<MutablePreferences, Unit> {
    override fun invoke(launchEdit: MutablePreferences) {
        launchEdit[key] = audioQuality.name
    }
}
