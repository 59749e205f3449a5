package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Read by MusicService while it runs; the defaults are those of the playback collectors.
val audioOffload = booleanPreferencesKey("audioOffload")
val autoStartOnBluetoothKey = booleanPreferencesKey("autoStartOnBluetooth")
// Seconds.
val AudioCrossfadeDurationKey = intPreferencesKey("audioCrossfadeDuration")
val AudioNormalizationKey = booleanPreferencesKey("audioNormalization")
val PlayerVolumeKey = floatPreferencesKey("playerVolume")
val pauseOnDeviceMuteKey = booleanPreferencesKey("pauseOnDeviceMute")
val WakelockKey = booleanPreferencesKey("wakelock")

val skipSilenceKey = booleanPreferencesKey("skipSilence")

// The player cache: its size in MB (negative: no limit), trimmed by whole songs when the smart trimmer is on.
val smartTrimmerKey = booleanPreferencesKey("smartTrimmer")
val maxSongCacheSizeKey = intPreferencesKey("maxSongCacheSize")

// Equalizer: band levels in millibels, comma-separated from the lowest band; the saved profiles as an
// EqProfilesPayload in JSON, and the name of the one in use, whose levels replace the band levels.
val EqEnabledKey = booleanPreferencesKey("eqEnabled")
val EqBandLevelsKey = stringPreferencesKey("eqBandLevels")
val EqProfilesKey = stringPreferencesKey("eqProfiles")
val EqProfileKey = stringPreferencesKey("eqProfile")
