/*
 * Preferences edit block that stores the volume given at construction under the player volume key,
 * replacing any earlier value.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.MutablePreferences

import com.caltemex.opentune.constants.PlayerVolumeKey

internal class SetVolumeAction(
    private val volume: Float,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PlayerVolumeKey] = volume
    }
}
