package com.caltemex.opentune.playback

import android.content.Intent
import android.os.Binder
import android.os.SystemClock
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.di.DownloadCache
import com.caltemex.opentune.di.PlayerCache
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.lyrics.LyricsHelper
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.queues.Queue
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@AndroidEntryPoint
class MusicService : Hilt_MusicService(), Player.Listener {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var lyricsHelper: LyricsHelper

    @Inject
    lateinit var syncUtils: SyncUtils

    @Inject
    lateinit var mediaLibrarySessionCallback: MediaLibrarySessionCallback

    @Inject
    @PlayerCache
    lateinit var playerCache: Cache

    @Inject
    @DownloadCache
    lateinit var downloadCache: Cache

    lateinit var player: ExoPlayer
    private lateinit var mediaSession: MediaLibrarySession
    lateinit var sleepTimer: SleepTimer

    private val binder = MusicBinder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Library writes run one at a time in order, and finish after the service is gone.
    private val databaseScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    val currentMediaMetadata = MutableStateFlow<MediaMetadata?>(null)

    // The queue whose next pages follow the player's items; null once a controller replaced them.
    private var currentQueue: Queue? = null
    private var queueReady = false
    private var queueJob: Job? = null
    private var pageJob: Job? = null

    // Stream URLs by song id, kept until a retry asks for a fresh one.
    private val streamUrls = ConcurrentHashMap<String, String>()

    // The current song's time played so far; playingSince is -1 while it doesn't play.
    private var playedMs = 0L
    private var playingSince = -1L

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(createDataSourceFactory()))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        player.addListener(this)
        sleepTimer = SleepTimer(scope, player)
        player.addListener(sleepTimer)
        mediaLibrarySessionCallback.onQueueReplaced = { currentQueue = null }
        mediaSession = MediaLibrarySession.Builder(this, player, mediaLibrarySessionCallback).build()
    }

    // The player reads each song from the cache, and what it lacks from the song's stream on YouTube.
    private fun createDataSourceFactory(): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(
                ResolvingDataSource.Factory(DefaultDataSource.Factory(this)) { dataSpec ->
                    val mediaId = dataSpec.key ?: dataSpec.uri.toString()
                    val url = streamUrls.getOrPut(mediaId) {
                        runBlocking { YouTube.stream(mediaId) }.getOrElse { throw IOException(it) }
                    }
                    dataSpec.withUri(url.toUri())
                },
            )

    fun playQueue(queue: Queue, playWhenReady: Boolean = true) {
        currentQueue = queue
        queueReady = false
        queueJob?.cancel()
        pageJob?.cancel()
        queue.preloadItem?.let {
            player.setMediaItem(it.toMediaItem())
            player.prepare()
            player.playWhenReady = playWhenReady
        }
        queueJob = scope.launch {
            // A first page that fails to load leaves the preloaded song alone.
            val status = runCatching { withContext(Dispatchers.IO) { queue.getInitialStatus() } }.getOrNull()
                ?: return@launch
            val item = status.items.getOrNull(status.mediaItemIndex)
            if (queue.preloadItem != null && item != null && item.mediaId == player.currentMediaItem?.mediaId) {
                // The preloaded song plays on; the page's own item for it brings its full metadata.
                val index = player.currentMediaItemIndex
                player.replaceMediaItem(index, item)
                player.addMediaItems(index + 1, status.items.drop(status.mediaItemIndex + 1))
                player.addMediaItems(index, status.items.take(status.mediaItemIndex))
            } else {
                player.setMediaItems(status.items, status.mediaItemIndex, C.TIME_UNSET)
                player.prepare()
                player.playWhenReady = playWhenReady
            }
            queueReady = true
            loadMoreIfNeeded()
        }
    }

    // Once the last item plays, the queue's next page follows it; a queue without one goes on with
    // a radio of the song's album.
    private fun loadMoreIfNeeded() {
        val queue = currentQueue ?: return
        if (!queueReady || pageJob?.isActive == true) return
        if (player.currentMediaItemIndex < player.mediaItemCount - 1) return
        val album = player.currentMediaItem?.metadata?.album
        pageJob = scope.launch {
            if (queue.hasNextPage()) {
                val items = runCatching { withContext(Dispatchers.IO) { queue.nextPage() } }.getOrNull() ?: return@launch
                if (queue === currentQueue) addNewItems(items)
            } else if (album != null) {
                withContext(Dispatchers.IO) { runAutomixAlbumRequest(album.id) }
            }
        }
    }

    // Songs that are queued already are left out.
    private fun addNewItems(items: List<MediaItem>) {
        val queued = player.mediaItems.map { it.mediaId }.toSet()
        player.addMediaItems(items.filter { it.mediaId !in queued }.distinctBy { it.mediaId })
    }

    suspend fun getAutomix(playlistId: String) = runAutomixRequest(playlistId)

    fun seedAtRequest(): String = player.currentMediaItem?.mediaId.orEmpty()

    // Items fetched for a seed join the queue only while the seed still plays.
    fun automixResults(seed: String, items: List<MediaItem>) {
        if (player.currentMediaItem?.mediaId == seed) addNewItems(items)
    }

    // Asks YouTube for the current song's stream again and goes on at the same position.
    fun retryCurrentFromFreshStream() {
        val mediaId = player.currentMediaItem?.mediaId ?: return
        streamUrls.remove(mediaId)
        val position = player.currentPosition
        player.stop()
        player.seekTo(player.currentMediaItemIndex, position)
        player.prepare()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        countPlayTime()
        val repeated = reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
        if (mediaItem?.mediaId != currentMediaMetadata.value?.id || repeated) finishPlay()
        setCurrent(mediaItem?.metadata)
        loadMoreIfNeeded()
    }

    // A queue's page replaces the current song's item with its own, which brings its full metadata.
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val metadata = player.currentMediaItem?.metadata
        if (metadata != null && metadata.id == currentMediaMetadata.value?.id) setCurrent(metadata)
    }

    private fun setCurrent(metadata: MediaMetadata?) {
        if (metadata == currentMediaMetadata.value) return
        currentMediaMetadata.value = metadata
        metadata?.let { databaseScope.launch { database.insert(it) } }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = countPlayTime()

    private fun countPlayTime() {
        val now = SystemClock.elapsedRealtime()
        if (playingSince >= 0) playedMs += now - playingSince
        playingSince = if (player.isPlaying) now else -1L
    }

    // A song that played records its play; one that never played leaves no trace.
    private fun finishPlay() {
        val songId = currentMediaMetadata.value?.id
        val playTime = playedMs
        playedMs = 0L
        if (songId != null && playTime > 0) databaseScope.launch { database.recordPlay(songId, playTime) }
    }

    override fun onBind(intent: Intent?) = super.onBind(intent) ?: binder

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    override fun onDestroy() {
        countPlayTime()
        finishPlay()
        scope.cancel()
        mediaSession.release()
        player.release()
        super.onDestroy()
    }

    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }
}
