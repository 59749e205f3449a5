package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey

// The Player and audio settings' stream choice; the comment after a key gives its default.
val AudioQualityKey = stringPreferencesKey("audioQuality") // AudioQuality.AUTO
val PlayerStreamClientKey = stringPreferencesKey("playerStreamClient") // PlayerStreamClient.ANDROID_VR
