package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey

// When the queue runs out, it goes on with songs like its last one (true by default).
val SimilarContentKey = booleanPreferencesKey("similarContent")
