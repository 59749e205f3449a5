package com.caltemex.opentune.playback

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadManager
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.di.DownloadCache
import com.caltemex.opentune.di.PlayerCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadUtil @Inject constructor(
    @ApplicationContext context: Context,
    val database: MusicDatabase,
    val exoDatabase: DatabaseProvider,
    @DownloadCache val downloadCache: Cache,
    @PlayerCache val playerCache: Cache,
) {
    val downloadManager = DownloadManager(
        context,
        exoDatabase,
        downloadCache,
        DefaultDataSource.Factory(context),
        Executors.newFixedThreadPool(2),
    )
}
