package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

// The signed-in account: its session cookie (unset or blank, signed out) and what the account page shows.
val InnerTubeCookieKey = stringPreferencesKey("innerTubeCookie")
val VisitorDataKey = stringPreferencesKey("visitorData")
val AccountNameKey = stringPreferencesKey("accountName")
val AccountEmailKey = stringPreferencesKey("accountEmail")

// The ids of the account playlists that library sync keeps.
val SelectedYtmPlaylistsKey = stringSetPreferencesKey("selectedYtmPlaylists")
