package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey

// The player shows the lyrics view instead of the cover; while on, the service fetches and preloads lyrics.
val showLyricsKey = booleanPreferencesKey("showLyrics") // false
val romanizeJapaneseLyricsKey = booleanPreferencesKey("romanizeJapaneseLyrics") // true
val romanizeKoreanLyricsKey = booleanPreferencesKey("romanizeKoreanLyrics") // true
