package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The Player and audio and Storage settings; the comment after a key gives its default.
val AudioQualityKey = stringPreferencesKey("audioQuality") // AudioQuality.AUTO
val PlayerStreamClientKey = stringPreferencesKey("playerStreamClient") // PlayerStreamClient.ANDROID_VR

// Read by MusicService while it runs, with the defaults of the playback collectors.
val audioOffload = booleanPreferencesKey("audioOffload") // false
val AudioNormalizationKey = booleanPreferencesKey("audioNormalization") // true
val AudioCrossfadeDurationKey = intPreferencesKey("audioCrossfadeDuration") // 0 s
val skipSilenceKey = booleanPreferencesKey("skipSilence") // false
val WakelockKey = booleanPreferencesKey("wakelock") // false
val pauseOnDeviceMuteKey = booleanPreferencesKey("pauseOnDeviceMute") // false
val autoStartOnBluetoothKey = booleanPreferencesKey("autoStartOnBluetooth") // false
val EqEnabledKey = booleanPreferencesKey("eqEnabled") // false

// The player cache: its size in MB (negative: no limit), trimmed by whole songs when the smart trimmer is on.
val maxSongCacheSizeKey = intPreferencesKey("maxSongCacheSize") // 1024
val smartTrimmerKey = booleanPreferencesKey("smartTrimmer") // false
