/*
 * Preferences edit block that turns skip-silence off by writing false under its key, whatever it
 * held before.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.MutablePreferences

import com.caltemex.opentune.constants.skipSilenceKey

internal class ResetSkipSilenceAction : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[skipSilenceKey] = false
    }
}
