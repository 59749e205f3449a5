package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey

val togetherClientIdKey = stringPreferencesKey("togetherClientId")

// The online listen-together server's address (http or https); unset means online rooms are not configured.
val togetherServerUrlKey = stringPreferencesKey("togetherServerUrl")
