package com.caltemex.opentune.lyrics

import android.content.Context
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.utils.NetworkConnectivityObserver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LyricsPreloadManager @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val networkConnectivity: NetworkConnectivityObserver,
)
