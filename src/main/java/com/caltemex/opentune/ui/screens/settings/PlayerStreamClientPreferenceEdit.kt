/*
 * Edit callback that stores the chosen client constant's name under the key, so that
 * PlayerStreamClientPreferenceCollector can turn it back into the same constant.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PlayerStreamClientPreferenceEdit(
    private val key: Preferences.Key<String>,
    private val playerStreamClient: Enum<*>
) : Function1<MutablePreferences, Unit> {
    override fun invoke(launchEdit: MutablePreferences) {
        launchEdit[key] = playerStreamClient.name
    }
}
