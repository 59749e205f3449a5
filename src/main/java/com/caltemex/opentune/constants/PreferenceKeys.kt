package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey

// Enum preferences are stored by constant name.
val DarkModeKey = stringPreferencesKey("darkMode")
val DefaultOpenTabKey = stringPreferencesKey("defaultOpenTab")
val PlayerBackgroundStyleKey = stringPreferencesKey("playerBackgroundStyle")
