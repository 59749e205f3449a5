/*
 * Stores a generated together client id in preferences under togetherClientIdKey, replacing any
 * earlier value.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.MutablePreferences
import com.caltemex.opentune.constants.togetherClientIdKey

internal fun MutablePreferences.storeTogetherClientId(
    generated: String,
) {
    this[togetherClientIdKey] = generated
}
