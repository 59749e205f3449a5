/*
 * Downloads songs for offline play and mirrors the download manager's state as a flow. Each
 * download reads from the player's cache where it can, and the rest is fetched by resolving the
 * song's id to a YouTube stream URL at read time. The downloads map is filled from the stored
 * download index at construction and then kept current by a manager listener. The listener also
 * sets or clears each song's download date in the database. download stores the song before it
 * queues the request and starts ExoDownloadService.
 */
package com.caltemex.opentune.playback

import android.content.Context
import androidx.core.net.toUri
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.di.DownloadCache
import com.caltemex.opentune.di.PlayerCache
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.MediaMetadata
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.time.LocalDateTime
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Singleton
class DownloadUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    val database: MusicDatabase,
    val exoDatabase: DatabaseProvider,
    @DownloadCache val downloadCache: Cache,
    @PlayerCache val playerCache: Cache,
) {
    // Database writes run one at a time, in order.
    private val databaseScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    // A song downloads from what the player has cached of it, and the rest from its stream on YouTube.
    private val dataSourceFactory = CacheDataSource.Factory()
        .setCache(playerCache)
        .setUpstreamDataSourceFactory(
            ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) { dataSpec ->
                val mediaId = dataSpec.key ?: dataSpec.uri.toString()
                // The resolver is synchronous, so the stream lookup blocks this download thread. A
                // failed lookup becomes an IOException, which the download manager treats as a
                // failed load.
                val url = runBlocking { YouTube.stream(mediaId) }.getOrElse { throw IOException(it) }
                dataSpec.withUri(url.toUri())
            },
        )
        .setCacheWriteDataSinkFactory(null)

    /**
     * Download work runs on a pool of two threads.
     */
    val downloadManager = DownloadManager(
        context,
        exoDatabase,
        downloadCache,
        dataSourceFactory,
        Executors.newFixedThreadPool(2),
    )

    // Each song's download by its id, as the download manager reports it.
    val downloads = MutableStateFlow<Map<String, Download>>(emptyMap())

    /**
     * Construction reads the whole download index on the calling thread.
     */
    init {
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            downloads.value = buildMap { while (cursor.moveToNext()) put(cursor.download.request.id, cursor.download) }
        }
        downloadManager.addListener(
            object : DownloadManager.Listener {
                override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                    // Each reported change replaces the song's entry, so the map holds the latest
                    // Download for every id.
                    downloads.update { it + (download.request.id to download) }
                    if (download.state == Download.STATE_COMPLETED) {
                        // Only a completed download stamps the date, and the single-threaded scope
                        // keeps the writes in the order they were made.
                        databaseScope.launch { database.updateDownloadDate(download.request.id, LocalDateTime.now()) }
                    }
                }

                override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                    downloads.update { it - download.request.id }
                    // Removal clears the stamp by writing null.
                    databaseScope.launch { database.updateDownloadDate(download.request.id, null) }
                }
            },
        )
    }

    /**
     * Updates to other songs leave this entry as it was, and distinctUntilChanged keeps them from
     * reaching collectors. A song that has never been downloaded gives null.
     */
    fun getDownload(songId: String): Flow<Download?> = downloads.map { it[songId] }.distinctUntilChanged()

    // The song is stored first, then downloads; ExoDownloadService keeps the app running meanwhile.
    fun download(mediaMetadata: MediaMetadata) {
        databaseScope.launch {
            // The song row is written before the request is added.
            database.insert(mediaMetadata)
            withContext(Dispatchers.Main) {
                // The custom cache key is the song id, which the resolver above reads back as
                // dataSpec.key. The request's URI is the id as well, as a fallback, and the title
                // bytes travel as the request's data.
                downloadManager.addDownload(
                    DownloadRequest.Builder(mediaMetadata.id, mediaMetadata.id.toUri())
                        .setCustomCacheKey(mediaMetadata.id)
                        .setData(mediaMetadata.title.toByteArray())
                        .build(),
                )
                DownloadService.start(context, ExoDownloadService::class.java)
            }
        }
    }

    /**
     * The listener's onDownloadRemoved then drops the map entry and clears the download date.
     */
    fun remove(songId: String) = downloadManager.removeDownload(songId)
}
