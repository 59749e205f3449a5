package com.caltemex.opentune.lyrics

import android.content.Context
import com.caltemex.opentune.utils.NetworkConnectivityObserver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LyricsHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val networkConnectivity: NetworkConnectivityObserver,
)
