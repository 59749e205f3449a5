package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey

// The symbols that split an artist credit into artists, one a line.
val ArtistSeparatorsKey = stringPreferencesKey("artistSeparators")
const val DefaultArtistSeparators = ",\n&"
