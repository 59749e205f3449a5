package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.stringPreferencesKey

// The app that "open with downloader" hands a song's link to; unset, the entry says so.
val ExternalDownloaderPackageKey = stringPreferencesKey("externalDownloaderPackage")
