package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The Appearance settings; the comment after a key gives its default where a reader must agree on it.
val PlayerDesignStyleKey = stringPreferencesKey("playerDesignStyle") // PlayerDesignStyle.V1
val CanvasArtworkKey = booleanPreferencesKey("canvasArtwork") // true
val PlayerButtonsStyleKey = stringPreferencesKey("playerButtonsStyle") // PlayerButtonsStyle.DEFAULT
