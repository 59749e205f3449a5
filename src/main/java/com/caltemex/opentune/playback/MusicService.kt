/*
 * Runs the app's playback as a media3 library service: it owns one ExoPlayer and the
 * MediaLibrarySession built on it, and resolves each song's stream URL only when the player first
 * reads it, behind a read-only download cache and a player cache. Player events reach several
 * listeners: the service itself, which tracks the current song, play time and queue paging; a
 * settings listener for volume, loudness, effects and cache trimming; the sleep timer; and a
 * Listen Together listener that publishes room state while hosting. Settings come from the
 * preferences DataStore through flows collected in the main scope. onCreate must build the player
 * before anything that uses it, and onDestroy tears down Listen Together and the audio effects,
 * records the last play, then releases the session and the player.
 */
package com.caltemex.opentune.playback

import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.os.Binder
import android.os.SystemClock
import android.widget.Toast
import androidx.core.net.toUri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.caltemex.opentune.BuildConfig
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.EqBandLevelsKey
import com.caltemex.opentune.constants.EqEnabledKey
import com.caltemex.opentune.constants.EqProfileKey
import com.caltemex.opentune.constants.EqProfilesKey
import com.caltemex.opentune.constants.PlayerVolumeKey
import com.caltemex.opentune.constants.SimilarContentKey
import com.caltemex.opentune.constants.togetherClientIdKey
import com.caltemex.opentune.constants.togetherServerUrlKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.di.DownloadCache
import com.caltemex.opentune.di.PlayerCache
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.lyrics.LyricsHelper
import com.caltemex.opentune.lyrics.LyricsPreloadManager
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.queues.Queue
import com.caltemex.opentune.together.ControlAction
import com.caltemex.opentune.together.TogetherClient
import com.caltemex.opentune.together.TogetherClientEvent
import com.caltemex.opentune.together.TogetherJoinInfo
import com.caltemex.opentune.together.TogetherOnlineApi
import com.caltemex.opentune.together.TogetherOnlineCreateSessionResponse
import com.caltemex.opentune.together.TogetherOnlineHost
import com.caltemex.opentune.together.TogetherParticipant
import com.caltemex.opentune.together.TogetherRoomSettings
import com.caltemex.opentune.together.TogetherRoomState
import com.caltemex.opentune.together.TogetherServer
import com.caltemex.opentune.together.TogetherServerEvent
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.together.TogetherTrack
import com.caltemex.opentune.utils.SyncUtils
import com.caltemex.opentune.utils.dataStore
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Binder clients reach this object through MusicBinder, while media controllers reach the session
 * through onGetSession.
 */
@AndroidEntryPoint
class MusicService : Hilt_MusicService(), Player.Listener {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var lyricsHelper: LyricsHelper

    @Inject
    lateinit var syncUtils: SyncUtils

    /**
     * Its onQueueReplaced hook is set in onCreate, so paging stops following a queue once a
     * controller replaces the items.
     */
    @Inject
    lateinit var mediaLibrarySessionCallback: MediaLibrarySessionCallback

    /**
     * The player reads and writes this cache; trimPlayerCache keeps it under the size from the
     * settings.
     */
    @Inject
    @PlayerCache
    lateinit var playerCache: Cache

    /**
     * Only read during playback: withDownloads sets no write sink for it.
     */
    @Inject
    @DownloadCache
    lateinit var downloadCache: Cache

    /**
     * Set in onCreate, which must run before any other member touches it.
     */
    lateinit var player: ExoPlayer
    private lateinit var mediaSession: MediaLibrarySession
    lateinit var sleepTimer: SleepTimer

    /**
     * Returned from onBind only when the session service's own bind gives nothing.
     */
    private val binder = MusicBinder()
    /**
     * A SupervisorJob lets one failing child fail alone; the scope is cancelled in onDestroy,
     * which stops every settings collector and crossfade loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Library writes run one at a time in order, even across their suspensions, and finish after the service is gone.
    private val databaseScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    private val databaseLock = Mutex()

    /**
     * Written only by setCurrent; it drives lyric fetching, and finishPlay reads the song id from
     * it.
     */
    val currentMediaMetadata = MutableStateFlow<MediaMetadata?>(null)

    // The queue whose next pages follow the player's items; null once a controller replaced them.
    private var currentQueue: Queue? = null
    /**
     * False from playQueue until the first page has been placed, so loadMoreIfNeeded can't fetch a
     * next page for a queue that isn't in the player yet.
     */
    private var queueReady = false
    /**
     * Both jobs are cancelled when a new queue starts, so an older queue's pages can't land in the
     * new one.
     */
    private var queueJob: Job? = null
    private var pageJob: Job? = null

    // Stream URLs by song id, kept until a retry asks for a fresh one.
    private val streamUrls = ConcurrentHashMap<String, String>()

    // The current song's time played so far; playingSince is -1 while it doesn't play.
    private var playedMs = 0L
    private var playingSince = -1L

    /**
     * Setup order matters: the player is built first because the sleep timer, session, settings
     * observers and Listen Together all take it.
     */
    override fun onCreate() {
        super.onCreate()
        // Reads go through the download cache, then the player cache, then a resolver that swaps
        // in the song's stream URL.
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(withDownloads(createDataSourceFactory())))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .setDeviceVolumeControlEnabled(true)
            .build()
        player.addListener(this)
        sleepTimer = SleepTimer(scope, player)
        player.addListener(sleepTimer)
        // The callback's hook clears currentQueue so loadMoreIfNeeded no longer pages it.
        mediaLibrarySessionCallback.onQueueReplaced = { currentQueue = null }
        mediaSession = MediaLibrarySession.Builder(this, player, mediaLibrarySessionCallback).build()
        // Settings observers start after the player exists, since their first values are applied
        // to it at once.
        observePlaybackSettings()
        initTogether()
        // While lyrics are shown, the current song's lyrics are fetched and stored, and the next songs' preloaded.
        val showLyrics = ShowLyricsFlow(dataStore.data).distinctUntilChanged()
        scope.launch {
            // The combined value is null while lyrics are hidden or the device is offline;
            // collectLatest cancels a fetch still running when the song changes.
            combine(currentMediaMetadata, showLyrics, lyricsHelper.networkConnectivity.networkStatus) { metadata, show, online ->
                metadata.takeIf { show && online }
            }.collectLatest { metadata ->
                if (metadata != null) withContext(Dispatchers.IO) { lyricsHelper.getLyrics(database, metadata) }
            }
        }
        LyricsPreloadManager(this, database, lyricsHelper.networkConnectivity).start(scope, player, showLyrics)
        startIntegrations(scope)
    }

    // The player reads each song from the cache, and what it lacks from the song's stream on YouTube.
    private fun createDataSourceFactory(): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(
                ResolvingDataSource.Factory(DefaultDataSource.Factory(this)) { dataSpec ->
                    val mediaId = dataSpec.key ?: dataSpec.uri.toString()
                    // The URL is resolved once per id, so seeks and reloads of the same song reuse
                    // it until retryCurrentFromFreshStream removes it.
                    val url = streamUrls.getOrPut(mediaId) {
                        // The resolver is synchronous, so the loader thread waits for
                        // chooseStream; a failure becomes an IOException, which the player reports
                        // as a source error.
                        runBlocking { chooseStream(mediaId) }.getOrElse { throw IOException(it) }
                    }
                    dataSpec.withUri(url.toUri())
                },
            )

    /**
     * A queue with a preload item plays it at once, then the first page is fetched in the
     * background and placed around it.
     */
    fun playQueue(queue: Queue, playWhenReady: Boolean = true) {
        currentQueue = queue
        // State is reset and earlier jobs cancelled before anything else, so the older queue's
        // page can't land in this one.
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
            // An index outside the page gives null, which takes the branch that replaces
            // everything.
            val item = status.items.getOrNull(status.mediaItemIndex)
            // With preloaded song X playing and a page [A, X, B] at index 1, X's item is replaced
            // in place, B is added after it and A before it; adding after first keeps index
            // pointing at X while doing so.
            if (queue.preloadItem != null && item != null && item.mediaId == player.currentMediaItem?.mediaId) {
                // The preloaded song plays on; the page's own item for it brings its full metadata.
                val index = player.currentMediaItemIndex
                player.replaceMediaItem(index, item)
                player.addMediaItems(index + 1, status.items.drop(status.mediaItemIndex + 1))
                player.addMediaItems(index, status.items.take(status.mediaItemIndex))
            } else {
                // C.TIME_UNSET starts the chosen item at its default position.
                player.setMediaItems(status.items, status.mediaItemIndex, C.TIME_UNSET)
                player.prepare()
                player.playWhenReady = playWhenReady
            }
            // Paging is allowed only now; the check right after covers a first page that already
            // ends at the current song.
            queueReady = true
            loadMoreIfNeeded()
        }
    }

    // Once the last item plays, the queue's next page follows it; a queue without one goes on with
    // a radio of the song's album unless similar content is off.
    private fun loadMoreIfNeeded() {
        // Runs on every song change, so it returns early unless this queue can page and the last
        // item is playing.
        val queue = currentQueue ?: return
        if (!queueReady || pageJob?.isActive == true) return
        // With 5 items, index 4 goes on to load more; index 3 returns.
        if (player.currentMediaItemIndex < player.mediaItemCount - 1) return
        // The album is read now, before the launch, so it belongs to the song that triggered the
        // load.
        val album = player.currentMediaItem?.metadata?.album
        pageJob = scope.launch {
            if (queue.hasNextPage()) {
                val items = runCatching { withContext(Dispatchers.IO) { queue.nextPage() } }.getOrNull() ?: return@launch
                // The identity check drops a page if another queue started while it loaded.
                if (queue === currentQueue) addNewItems(items)
            } else if (album != null && dataStore.data.first()[SimilarContentKey] != false) {
                withContext(Dispatchers.IO) { runAutomixAlbumRequest(album.id) }
            }
        }
    }

    // Songs that are queued already are left out.
    private fun addNewItems(items: List<MediaItem>) {
        // Duplicates are dropped both against the queue and within the new items: queued [A, B]
        // and new [B, C, C] add only C.
        val queued = player.mediaItems.map { it.mediaId }.toSet()
        player.addMediaItems(items.filter { it.mediaId !in queued }.distinctBy { it.mediaId })
    }

    suspend fun getAutomix(playlistId: String) = runAutomixRequest(playlistId)

    /**
     * An empty seed never matches in automixResults, since with no current item the comparison is
     * against null.
     */
    fun seedAtRequest(): String = player.currentMediaItem?.mediaId.orEmpty()

    // Items fetched for a seed join the queue only while the seed still plays.
    fun automixResults(seed: String, items: List<MediaItem>) {
        if (player.currentMediaItem?.mediaId == seed) addNewItems(items)
    }

    // Asks YouTube for the current song's stream again and goes on at the same position.
    fun retryCurrentFromFreshStream() {
        val mediaId = player.currentMediaItem?.mediaId ?: return
        // Removing the cached URL makes the resolver call chooseStream again when the player
        // reopens the source.
        streamUrls.remove(mediaId)
        // The position is read before stop, which drops the loaded source.
        val position = player.currentPosition
        player.stop()
        player.seekTo(player.currentMediaItemIndex, position)
        player.prepare()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Time is counted before the switch, so it belongs to the song that ends.
        countPlayTime()
        val repeated = reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
        // A repeat keeps the same id, so the reason is checked too: repeating song X records X's
        // play and restarts its counter.
        if (mediaItem?.mediaId != currentMediaMetadata.value?.id || repeated) finishPlay()
        setCurrent(mediaItem?.metadata)
        loadMoreIfNeeded()
    }

    // A queue's page replaces the current song's item with its own, which brings its full metadata.
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val metadata = player.currentMediaItem?.metadata
        // The id check keeps this from switching songs; setCurrent skips metadata equal to what is
        // shown.
        if (metadata != null && metadata.id == currentMediaMetadata.value?.id) setCurrent(metadata)
    }

    private fun setCurrent(metadata: MediaMetadata?) {
        // Equal metadata is skipped, which avoids a redundant database insert.
        if (metadata == currentMediaMetadata.value) return
        currentMediaMetadata.value = metadata
        // The insert runs in databaseScope, so it completes even if the service is destroyed
        // meanwhile.
        metadata?.let { databaseScope.launch { databaseLock.withLock { database.insert(it) } } }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = countPlayTime()

    /**
     * Adds the time since playback last started, then restarts the mark if the player still plays:
     * playing since 10_000 and called at 13_500 adds 3_500 and, while playing, sets the mark to
     * 13_500.
     */
    private fun countPlayTime() {
        val now = SystemClock.elapsedRealtime()
        if (playingSince >= 0) playedMs += now - playingSince
        playingSince = if (player.isPlaying) now else -1L
    }

    // A song that played records its play; one that never played leaves no trace.
    private fun finishPlay() {
        val songId = currentMediaMetadata.value?.id
        // The counter is reset before the launch; the coroutine uses the captured value.
        val playTime = playedMs
        playedMs = 0L
        if (songId != null && playTime > 0) databaseScope.launch { databaseLock.withLock { database.recordPlay(songId, playTime) } }
    }

    /**
     * Session binds are answered by the session service; any other bind gets MusicBinder.
     */
    override fun onBind(intent: Intent?) = super.onBind(intent) ?: binder

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    /**
     * Listen Together and audio effects are released while the player still exists; the last play
     * is counted and recorded before the scope is cancelled.
     */
    override fun onDestroy() {
        releaseTogether()
        releasePlaybackSettings()
        countPlayTime()
        finishPlay()
        scope.cancel()
        mediaSession.release()
        player.release()
        super.onDestroy()
    }

    // Playback settings, applied while the service runs as each one changes.
    private var normalization = true
    private var loudnessDb: Double? = null
    /**
     * Created lazily for the player's audio session and recreated when that session id changes.
     */
    internal var loudnessEnhancer: LoudnessEnhancer? = null
    private var eqSettings = EqSettings()
    internal var equalizer: Equalizer? = null
    private var pauseOnDeviceMute = false
    private var bluetoothCallback: AudioDeviceCallback? = null
    private var crossfadeJob: Job? = null
    /**
     * True after a song followed another on its own, so the crossfade loop fades it in from its
     * start.
     */
    private var fadingIn = false
    /**
     * The pair is whether the smart trimmer is on and the size limit in MB; a negative size turns
     * trimming off.
     */
    private var playerCacheLimit = false to 1024

    // The volume the listener chose; a crossfade plays below it by fadeGain.
    private var listenerVolume = 1f
    /**
     * Between 0 and 1; the player's volume is listenerVolume times this.
     */
    private var fadeGain = 1f

    // Quieter songs are raised to this level (dB); louder ones play as they are.
    private val normalizationTargetDb = -14.0
    private val eqJson = Json { ignoreUnknownKeys = true }
    /**
     * Lazy, so the system service is looked up on first use.
     */
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val bluetoothTypes =
        setOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER)

    private val playbackSettingsListener = object : Player.Listener {
        // Runs alongside the service's own listener on each song change.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            fadingIn = reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
            // A song that follows another on its own starts silent while songs crossfade.
            if (fadingIn && crossfadeJob != null) setFadeGain(0f)
            // The previous song's loudness is dropped, which turns the enhancer off until this
            // song's value arrives.
            loudnessDb = null
            applyNormalization()
            mediaItem?.mediaId?.let { mediaId ->
                scope.launch {
                    val loudness = withContext(Dispatchers.IO) { YouTube.loudness(mediaId) }.getOrNull()
                    // A result that arrives after a skip is dropped, so it can't set the gain of
                    // another song.
                    if (player.currentMediaItem?.mediaId == mediaId) {
                        loudnessDb = loudness
                        applyNormalization()
                    }
                }
            }
            trimPlayerCache()
        }

        // Trims once a load finishes, when newly cached data may have grown the cache.
        override fun onIsLoadingChanged(isLoading: Boolean) {
            if (!isLoading) trimPlayerCache()
        }

        override fun onVolumeChanged(volume: Float) {
            // Volume set by the crossfade equals listenerVolume times fadeGain and is skipped:
            // with 0.8 and 0.5, a change to 0.4 isn't stored as the listener's choice.
            if (volume == listenerVolume * fadeGain) return
            listenerVolume = volume
            scope.launch { dataStore.edit(SetVolumeAction(volume)) }
        }

        // Muting, or turning the device volume to 0, pauses playback when the setting is on.
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            if (pauseOnDeviceMute && (muted || volume == 0)) player.pause()
        }

        // Effects are bound to an audio session id, so they are released and rebuilt for the new
        // one.
        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            releaseAudioEffects()
            applyNormalization()
            applyEq()
        }
    }

    private fun observePlaybackSettings() {
        player.addListener(playbackSettingsListener)
        val data = dataStore.data
        scope.launch {
            // The stored volume is read once; a missing value means full volume.
            listenerVolume = data.first()[PlayerVolumeKey] ?: 1f
            player.volume = listenerVolume * fadeGain
        }
        // Turning offload on also stores skip silence as off, which the skip silence collector
        // then applies.
        AudioOffloadFlow(data).applyEach { enabled ->
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setAudioOffloadPreferences(
                    AudioOffloadPreferences.Builder()
                        .setAudioOffloadMode(
                            if (enabled) AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED
                            else AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED,
                        )
                        .build(),
                )
                .build()
            // Offloaded audio bypasses the player's processing, which skips silence.
            if (enabled) dataStore.edit(ResetSkipSilenceAction())
        }
        SkipSilenceFlow(data).applyEach { player.skipSilenceEnabled = it }
        // Network wake mode keeps both the CPU and Wi-Fi awake during playback; off holds neither.
        WakelockFlow(data).applyEach { player.setWakeMode(if (it) C.WAKE_MODE_NETWORK else C.WAKE_MODE_NONE) }
        NormalizationFlow(data).applyEach {
            normalization = it
            applyNormalization()
        }
        CrossfadeDurationFlow(data).applyEach { setCrossfade(it) }
        // Settings are parsed by readEqSettingsFromPrefs, with this service passed to the flow.
        EqSettingsFlow(data, this).applyEach {
            eqSettings = it
            applyEq()
        }
        PauseOnDeviceMuteFlow(data).applyEach { pauseOnDeviceMute = it }
        AutoStartOnBluetoothFlow(data).applyEach { setAutoStartOnBluetooth(it) }
        // A new limit is applied at once as well as on later loads.
        PlayerCacheLimitFlow(data).applyEach {
            playerCacheLimit = it
            trimPlayerCache()
        }
    }

    /**
     * distinctUntilChanged skips values equal to the last one, so unrelated preference writes
     * don't reapply a setting; each collector lives until scope is cancelled.
     */
    private fun <T> Flow<T>.applyEach(apply: suspend (T) -> Unit) =
        scope.launch { distinctUntilChanged().collect { apply(it) } }

    fun readEqSettingsFromPrefs(prefs: Preferences): EqSettings {
        // Profiles that can't be read count as none.
        val profiles = prefs[EqProfilesKey]
            ?.let { runCatching { eqJson.decodeFromString<EqProfilesPayload>(it).profiles }.getOrNull() }
            .orEmpty()
        // The profile is matched by the stored name; no match, or no stored name, falls back to
        // the stored band list.
        val profile = profiles.firstOrNull { it.name == prefs[EqProfileKey] }
        // A band list like "300, x,-200" becomes [300, 0, -200]: entries that aren't numbers count
        // as 0.
        return EqSettings(
            enabled = prefs[EqEnabledKey] ?: false,
            bandLevels = profile?.bandLevels
                ?: prefs[EqBandLevelsKey]?.split(',')?.map { it.trim().toIntOrNull() ?: 0 }.orEmpty(),
        )
    }

    private fun applyEq() {
        // No equalizer is created while it is off; once created it stays and is updated, including
        // being disabled.
        if (!eqSettings.enabled && equalizer == null) return
        // Creating the effect can fail, in which case nothing is applied.
        val eq = equalizer ?: runCatching { Equalizer(0, player.audioSessionId) }.getOrNull() ?: return
        equalizer = eq
        // Bands beyond the stored list are set to 0, and extra stored levels are ignored.
        repeat(eq.numberOfBands.toInt()) { band ->
            eq.setBandLevel(band.toShort(), eqSettings.bandLevels.getOrElse(band) { 0 }.toShort())
        }
        eq.enabled = eqSettings.enabled
    }

    private fun applyNormalization() {
        // The gain is in millibels and never negative: loudness -20 dB gives (-14 + 20) * 100 =
        // 600; loudness -10 dB gives -400, clamped to 0.
        val gain = loudnessDb?.takeIf { normalization }?.let { ((normalizationTargetDb - it) * 100).toInt().coerceAtLeast(0) }
        // Null when normalization is off or the song's loudness is unknown.
        if (gain == null) {
            loudnessEnhancer?.enabled = false
            return
        }
        // The enhancer is created on first use for the current audio session; if that fails, no
        // gain is applied.
        val enhancer = loudnessEnhancer ?: runCatching { LoudnessEnhancer(player.audioSessionId) }.getOrNull() ?: return
        loudnessEnhancer = enhancer
        enhancer.setTargetGain(gain)
        enhancer.enabled = true
    }

    private fun releaseAudioEffects() {
        // Both effects are released and cleared so the next apply builds them for the current
        // session.
        loudnessEnhancer?.release()
        loudnessEnhancer = null
        equalizer?.release()
        equalizer = null
    }

    // A song fades out over its last durationMs when another follows it, and that one fades in.
    private fun setCrossfade(durationMs: Int) {
        // Any running fade loop is stopped first, so only one loop sets the gain.
        crossfadeJob?.cancel()
        crossfadeJob = null
        // A duration of 0 or less turns crossfade off and restores full volume.
        if (durationMs <= 0) return setFadeGain(1f)
        crossfadeJob = scope.launch {
            while (true) {
                // With 5_000 ms, a song fading in at 2_000 ms gets gain 0.4; a song with 1_000 ms
                // left before another gets 0.2; the smaller of the two wins.
                val position = player.currentPosition
                // Without a known duration or a next song there is nothing to fade out to.
                val remaining = player.duration.takeIf { it != C.TIME_UNSET && player.hasNextMediaItem() }
                    ?.minus(position) ?: Long.MAX_VALUE
                // A song reached by a skip or seek doesn't fade in.
                val fadeIn = if (fadingIn) position else Long.MAX_VALUE
                setFadeGain((minOf(fadeIn, remaining).toFloat() / durationMs).coerceIn(0f, 1f))
                // The loop polls every 50 ms until it is cancelled.
                delay(50)
            }
        }
    }

    private fun setFadeGain(gain: Float) {
        // An unchanged gain leaves the player's volume alone.
        if (gain == fadeGain) return
        fadeGain = gain
        player.volume = listenerVolume * gain
    }

    private fun setAutoStartOnBluetooth(enabled: Boolean) {
        // Any earlier callback is unregistered first, so at most one is registered.
        bluetoothCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        bluetoothCallback = if (!enabled) null else object : AudioDeviceCallback() {
            // Devices connected already are reported first: only a new connection starts playback.
            private val connected = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).mapTo(mutableSetOf()) { it.id }

            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                // Only Bluetooth outputs not already known start playback; every added device is
                // recorded so a later report of it doesn't count as new.
                val connects = addedDevices.any { it.id !in connected && it.type in bluetoothTypes }
                addedDevices.forEach { connected += it.id }
                // Playback starts only with something queued.
                if (connects && player.mediaItemCount > 0) {
                    player.prepare()
                    player.play()
                }
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                // A removed device counts as new again when it reconnects.
                removedDevices.forEach { connected -= it.id }
            }
        }.also { audioManager.registerAudioDeviceCallback(it, null) }
    }

    // Keeps the player cache to its size, least recently used first, leaving the song playing and the next:
    // with the smart trimmer whole songs go, else cached pieces of them.
    private fun trimPlayerCache() {
        val (smartTrimmer, sizeMb) = playerCacheLimit
        // A negative size turns trimming off.
        if (sizeMb < 0) return
        // The current and next songs are kept whatever their age.
        val playing = setOfNotNull(
            player.currentMediaItem?.mediaId,
            player.nextMediaItemIndex.takeIf { it != C.INDEX_UNSET }?.let { player.getMediaItemAt(it).mediaId },
        )
        scope.launch(Dispatchers.IO) {
            // Megabytes to bytes: 1024 MB is 1_073_741_824 bytes.
            val limit = sizeMb * 1024L * 1024L
            // Spans go oldest touch first, and removal stops as soon as the cache fits the limit.
            playerCache.keys.filter { it !in playing }
                .flatMap { playerCache.getCachedSpans(it) }
                .sortedBy { it.lastTouchTimestamp }
                .forEach { span ->
                    if (playerCache.cacheSpace <= limit) return@launch
                    // The smart trimmer removes the whole song that span belongs to, not just the
                    // span.
                    if (smartTrimmer) playerCache.removeResource(span.key) else playerCache.removeSpan(span)
                }
        }
    }

    // Downloaded songs play from the download cache; other songs as before, without joining it.
    private fun withDownloads(upstream: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(upstream)
            .setCacheWriteDataSinkFactory(null)

    private fun releasePlaybackSettings() {
        // Stops the Bluetooth callback and frees both audio effects; called from onDestroy.
        bluetoothCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        releaseAudioEffects()
    }

    // Listen Together: hosting a room (on the local network or online) or following one as a guest.
    val togetherSessionState = MutableStateFlow<TogetherSessionState>(TogetherSessionState.Idle)

    // This device's stable client id (kept in preferences), the host id of the rooms it hosts.
    internal var togetherHostId = ""
    /**
     * Main.immediate runs Listen Together work at once when already on the main thread.
     */
    private val togetherScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The coroutine of the running session; stopTogetherInternal cancels it.
     */
    private var togetherJob: Job? = null
    /**
     * Set only while hosting; publishTogetherRoomState returns early without it.
     */
    private var togetherServer: TogetherServer? = null
    private var togetherOnlineHost: TogetherOnlineHost? = null
    private var togetherOnlineSession: TogetherOnlineCreateSessionResponse? = null
    /**
     * Set only while following a room as a guest.
     */
    private var togetherClient: TogetherClient? = null

    // A guest seeks only when further than this from the host's position.
    private val togetherMaxDriftMs = 1_000L
    private val togetherPlayerListener = object : Player.Listener {
        // Events come in batches, so the room state is published at most once per batch.
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(
                    Player.EVENT_TIMELINE_CHANGED,
                    Player.EVENT_MEDIA_ITEM_TRANSITION,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_POSITION_DISCONTINUITY,
                    Player.EVENT_REPEAT_MODE_CHANGED,
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
                )
            ) {
                publishTogetherRoomState()
            }
        }
    }

    private fun initTogether() {
        player.addListener(togetherPlayerListener)
    }

    /**
     * Blocks until the stop has finished, then cancels the scope so no Listen Together coroutine
     * outlives the service.
     */
    private fun releaseTogether() {
        runBlocking { StopTogetherOnRelease(this@MusicService)() }
        togetherScope.cancel()
    }

    /**
     * launchTogether runs the given stop before the session starts, so an earlier session ends
     * first.
     */
    fun hostTogether(displayName: String, port: Int, settings: TogetherRoomSettings) =
        launchTogether({ StopTogetherForHosting(this)() }) {
            togetherHostId = togetherClientId()
            val server = TogetherServer(
                UUID.randomUUID().toString(),
                togetherHostParticipant(displayName),
                settings,
                getString(R.string.together_role_guest),
            )
            togetherServer = server
            // The join info combines this device's address, what the server's start returns and
            // its session id.
            val joinInfo = TogetherJoinInfo(togetherLocalAddress(), server.start(port), server.sessionId)
            // The room state stays null until the first publish fills it.
            togetherSessionState.value = TogetherSessionState.Hosting(joinInfo, settings, null)
            publishTogetherRoomState()
            // Collects until the server's events end or the job is cancelled; settings are read
            // fresh for each event.
            server.events.collect { event -> handleTogetherHostEvent(event) { server.currentSettings() } }
        }

    /**
     * Both the server address and the token must be set; otherwise any session is stopped and the
     * missing one is reported.
     */
    fun hostTogetherOnline(displayName: String, settings: TogetherRoomSettings) {
        togetherScope.launch {
            val serverUrl = dataStore.data.first()[togetherServerUrlKey].orEmpty()
            val token = BuildConfig.TOGETHER_BEARER_TOKEN
            if (serverUrl.isNotBlank() && token.isNotBlank()) {
                return@launch hostTogetherOnline(serverUrl, token, displayName, settings)
            }
            stopTogetherInternalForOnlineHost()
            if (serverUrl.isBlank()) setTogetherOnlineNotConfigured() else TogetherTokenMissingHandler(this@MusicService)()
        }
    }

    // Online hosting once the server address and the token have passed the checks above.
    internal fun hostTogetherOnline(serverUrl: String, token: String, displayName: String, settings: TogetherRoomSettings) =
        launchTogether({ stopTogetherInternalForOnlineHost() }) {
            // An address that can't be turned into a websocket address ends in an error state.
            val wsUrl = togetherWsUrl(serverUrl) ?: return@launchTogether setTogetherInvalidWsUrl()
            togetherHostId = togetherClientId()
            val host = togetherHostParticipant(displayName)
            // The room is created over HTTP first; its session id and settings come from the
            // server's reply.
            val created = TogetherOnlineApi(togetherHttpUrl(wsUrl), token).createSession(host.id, host.name, settings)
            val server = TogetherServer(created.sessionId, host, created.settings, getString(R.string.together_role_guest))
            val endpoint = TogetherOnlineHost(server, token)
            togetherServer = server
            togetherOnlineHost = endpoint
            togetherOnlineSession = created
            setTogetherHostingOnline(created)
            // The host connects on the session's host path, while guests use its guest path.
            connectTogetherOnlineHost(endpoint, "$wsUrl/v1/sessions/${created.sessionId}/host")
            publishTogetherRoomState()
            endpoint.events.collect { event -> handleTogetherOnlineHostEvent(event, endpoint) }
        }

    /**
     * The guest's state is Joining until the welcome arrives and the handler applies it.
     */
    fun joinTogether(joinInfo: TogetherJoinInfo, displayName: String) =
        launchTogether({ endTogetherJoin() }) {
            togetherHostId = togetherClientId()
            togetherSessionState.value = TogetherSessionState.Joining
            followTogetherRoom(TogetherClient(joinInfo.sessionId, displayName), joinInfo.wsUrl) { welcome ->
                applyJoinWelcome(displayName, joinInfo, welcome)
            }
        }

    /**
     * The same checks as online hosting, ending any join when they fail.
     */
    fun joinTogetherOnline(code: String, displayName: String) {
        togetherScope.launch {
            val serverUrl = dataStore.data.first()[togetherServerUrlKey].orEmpty()
            val token = BuildConfig.TOGETHER_BEARER_TOKEN
            if (serverUrl.isNotBlank() && token.isNotBlank()) {
                return@launch joinTogetherOnline(serverUrl, token, code, displayName)
            }
            endTogetherJoin()
            if (serverUrl.isBlank()) setTogetherOnlineNotConfigured() else TogetherTokenMissingHandler(this@MusicService)()
        }
    }

    // Joining by room code once the server address and the token have passed the checks above.
    internal fun joinTogetherOnline(serverUrl: String, token: String, code: String, displayName: String) =
        launchTogether({ endTogetherJoin() }) {
            val wsUrl = togetherWsUrl(serverUrl) ?: return@launchTogether setTogetherInvalidWsUrl()
            togetherHostId = togetherClientId()
            togetherSessionState.value = TogetherSessionState.JoiningOnline
            // A code that resolves to nothing leaves an error state rather than an exception.
            val resolved = TogetherOnlineApi(togetherHttpUrl(wsUrl), token).resolve(code)
                ?: return@launchTogether run {
                    togetherSessionState.value =
                        TogetherSessionState.Error(getString(R.string.together_session_not_found), false)
                }
            val client = TogetherClient(resolved.sessionId, displayName, token)
            followTogetherRoom(client, "$wsUrl/v1/sessions/${resolved.sessionId}/guest") { welcome ->
                JoinAsGuestHandler(this, displayName, resolved, welcome)()
            }
        }

    /**
     * Does nothing unless this device hosts a room; kicking below works the same way.
     */
    fun approveTogetherParticipant(participantId: String) {
        togetherScope.launch { togetherServer?.approve(participantId) }
    }

    fun kickTogetherParticipant(participantId: String, reason: String? = null) {
        togetherScope.launch { togetherServer?.kick(participantId, reason) }
    }

    // A guest's song change shows while it is asked for, and again when it can't reach the host.
    fun requestTogetherControl(action: ControlAction) {
        val songChange = action == ControlAction.Next || action == ControlAction.Previous
        if (songChange) Toast.makeText(this, R.string.together_requesting_song_change, Toast.LENGTH_SHORT).show()
        togetherScope.launch {
            // When this device isn't a guest, the call gives null and no failure, so no toast
            // shows.
            runCatching { togetherClient?.control(action) }.onFailure {
                if (songChange) Toast.makeText(this@MusicService, R.string.together_song_change_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Does nothing unless this device is a guest.
     */
    fun requestTogetherAddTrack(track: TogetherTrack) {
        togetherScope.launch { togetherClient?.addTrack(track) }
    }

    // Leaves the room as a guest, or ends it as its host.
    fun stopTogether() {
        togetherScope.launch { StopTogetherByUser(this@MusicService)() }
    }

    internal suspend fun stopTogetherInternal() {
        // The job is taken and cleared first, so a session started during the teardown isn't
        // cancelled here.
        val job = togetherJob
        togetherJob = null
        // NonCancellable lets leaving and closing finish even if the calling coroutine is being
        // cancelled.
        withContext(NonCancellable) {
            togetherClient?.leave()
            togetherOnlineHost?.close()
            togetherServer?.stop()
        }
        togetherClient = null
        togetherOnlineHost = null
        togetherOnlineSession = null
        togetherServer = null
        togetherSessionState.value = TogetherSessionState.Idle
        // Last, as the caller may be this job: a stop from within a session returns before it ends.
        job?.cancel()
    }

    /**
     * Join and leave events refresh the shown room from the server; guest requests apply only when
     * the room's current settings allow them.
     */
    internal suspend fun handleTogetherHostEvent(event: TogetherServerEvent, settings: () -> TogetherRoomSettings) {
        when (event) {
            is TogetherServerEvent.JoinRequested,
            is TogetherServerEvent.ParticipantJoined,
            is TogetherServerEvent.ParticipantLeft,
            -> togetherServer?.currentRoomState()?.let { showTogetherRoomState(it) }
            is TogetherServerEvent.ControlRequested ->
                if (settings().allowGuestsToControlPlayback) applyTogetherControl(event.request.action)
            is TogetherServerEvent.AddTrackRequested ->
                if (settings().allowGuestsToAddTracks) addTogetherTrack(event.request.track)
            is TogetherServerEvent.Error -> {
                StopTogetherOnHostError(this)()
                togetherSessionState.value = TogetherSessionState.Error(event.message, true)
            }
        }
    }

    /**
     * Plays what the host plays: its queue, its song at its position (moved on by the time since
     * the host sent it), playing or paused.
     */
    internal suspend fun applyRemoteRoomState(state: TogetherRoomState) {
        // currentIndex is used when it points at the current id; else its first match; else 0.
        // With queue [A, B, A], id A and index 2, the index is 2; with index 5 it is 0.
        val index = state.currentIndex.takeIf { state.queue.getOrNull(it)?.id == state.currentMediaId }
            ?: state.queue.indexOfFirst { it.id == state.currentMediaId }.coerceAtLeast(0)
        // The offset maps local time to the host's clock: sent at 100_000, local now 50_400 and
        // offset 50_000 give 400 ms elapsed.
        val elapsed = SystemClock.elapsedRealtime() + (togetherClient?.clockOffsetMs ?: 0L) - state.sentAtElapsedRealtimeMs
        // Paused rooms keep the host's position; a negative elapsed time adds nothing.
        val position = state.positionMs + if (state.isPlaying) elapsed.coerceAtLeast(0L) else 0L
        // The queue is rebuilt only when the ids differ from the player's, in order.
        if (state.queue.map { it.id } != List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId }) {
            // A song without a stream is left out of the guest's queue.
            val items = state.queue.mapNotNull { track ->
                YouTube.stream(track.id).getOrNull()?.let { togetherMediaItem(track) }
            }
            // The index is looked up again in the filtered list, since dropped tracks shift
            // positions.
            player.setMediaItems(items, items.indexOfFirst { it.mediaId == state.currentMediaId }.coerceAtLeast(0), position)
            player.prepare()
        } else if (index != player.currentMediaItemIndex || abs(player.currentPosition - position) > togetherMaxDriftMs) {
            player.seekTo(index, position)
        }
        player.repeatMode = state.repeatMode
        player.shuffleModeEnabled = state.shuffleEnabled
        player.playWhenReady = state.isPlaying
    }

    /**
     * The stop runs before the job is recorded, so it can't cancel the session being started.
     */
    private fun launchTogether(stop: suspend () -> Unit, session: suspend () -> Unit) {
        togetherScope.launch {
            stop()
            togetherJob = coroutineContext.job
            try {
                session()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Read before stop, which clears the server.
                val isHost = togetherServer != null
                stop()
                togetherSessionState.value = TogetherSessionState.Error(e.message ?: e.toString(), isHost)
            }
        }
    }

    private suspend fun followTogetherRoom(
        client: TogetherClient,
        wsUrl: String,
        welcome: (TogetherClientEvent.Welcome) -> Unit,
    ) {
        // Set before connecting, so control requests can go through this client from the start.
        togetherClient = client
        // Collects until the event stream ends or the session job is cancelled.
        client.events(wsUrl).collect { event ->
            when (event) {
                is TogetherClientEvent.Welcome -> welcome(event)
                is TogetherClientEvent.RoomState -> {
                    // Room states that arrive before the welcome has made the state Joined are
                    // ignored.
                    val joined = togetherSessionState.value as? TogetherSessionState.Joined ?: return@collect
                    val next = joined.copy(roomState = event.state)
                    togetherSessionState.value = next
                    ApplyJoinedRoomStateHandler(this, next)()
                }
                is TogetherClientEvent.ParticipantJoined -> updateTogetherParticipants { participants ->
                    participants.filter { it.id != event.participant.id } + event.participant
                }
                is TogetherClientEvent.ParticipantLeft -> updateTogetherParticipants { participants ->
                    participants.filter { it.id != event.participantId }
                }
                is TogetherClientEvent.Kicked -> endTogetherJoin {
                    event.reason?.let { togetherSessionState.value = TogetherSessionState.Error(it, false) }
                }
                TogetherClientEvent.HostLeft -> endTogetherJoin {
                    togetherSessionState.value =
                        TogetherSessionState.Error(getString(R.string.together_host_left_session), false)
                }
                TogetherClientEvent.TimedOut -> endTogetherJoin {
                    togetherSessionState.value =
                        TogetherSessionState.Error(getString(R.string.together_connection_timed_out), false)
                }
                TogetherClientEvent.NotAllowed -> endTogetherJoin { NotAllowedHandler(this)() }
                is TogetherClientEvent.ServerIssue -> endTogetherJoin { ServerIssueErrorHandler(this, event)() }
                is TogetherClientEvent.Error -> endTogetherJoin { ClientErrorHandler(this, event)() }
            }
        }
    }

    private fun updateTogetherParticipants(update: (List<TogetherParticipant>) -> List<TogetherParticipant>) {
        // Only a joined guest's list is changed.
        val joined = togetherSessionState.value as? TogetherSessionState.Joined ?: return
        togetherSessionState.value =
            joined.copy(roomState = joined.roomState.copy(participants = update(joined.roomState.participants)))
    }

    private fun publishTogetherRoomState() {
        // Only a host publishes; guests return here.
        val server = togetherServer ?: return
        // A snapshot of the player and the room, timestamped so guests can move the position on by
        // the time in transit.
        val state = TogetherRoomState(
            server.sessionId,
            togetherHostId,
            server.currentParticipants(),
            server.currentSettings(),
            List(player.mediaItemCount) { index ->
                val item = player.getMediaItemAt(index)
                TogetherTrack(
                    item.mediaId,
                    item.mediaMetadata.title?.toString().orEmpty(),
                    item.mediaMetadata.artist?.toString(),
                )
            },
            player.currentMediaItem?.mediaId.orEmpty(),
            player.currentMediaItemIndex,
            player.playWhenReady,
            player.currentPosition,
            player.repeatMode,
            player.shuffleModeEnabled,
            SystemClock.elapsedRealtime(),
        )
        // The state the server broadcasts is what the host then shows.
        togetherScope.launch { showTogetherRoomState(server.broadcastRoomState(state)) }
    }

    private suspend fun showTogetherRoomState(state: TogetherRoomState) {
        // Local hosting copies the state in; online hosting needs both its session and endpoint,
        // else nothing changes.
        when (val current = togetherSessionState.value) {
            is TogetherSessionState.Hosting ->
                togetherSessionState.value = current.copy(settings = state.settings, roomState = state)
            is TogetherSessionState.HostingOnline ->
                updateTogetherHostingOnline(togetherOnlineSession ?: return, togetherOnlineHost ?: return, state)
            else -> Unit
        }
    }

    /**
     * Seeks stay within the current song; next and previous follow the player's own rules.
     */
    private fun applyTogetherControl(action: ControlAction) = when (action) {
        ControlAction.Play -> player.play()
        ControlAction.Pause -> player.pause()
        ControlAction.Next -> player.seekToNextMediaItem()
        ControlAction.Previous -> player.seekToPreviousMediaItem()
        is ControlAction.SeekTo -> player.seekTo(action.positionMs)
    }

    private suspend fun addTogetherTrack(track: TogetherTrack) {
        // A track whose stream can't be fetched isn't added.
        YouTube.stream(track.id).getOrNull() ?: return
        player.addMediaItem(togetherMediaItem(track))
    }

    // Played through the service's own stream resolution, like every other queued song.
    private fun togetherMediaItem(track: TogetherTrack) =
        MediaMetadata(track.id, track.title, listOfNotNull(track.artist?.let { MediaMetadata.Artist(null, it) })).toMediaItem()

    /**
     * A blank name becomes the host role's string.
     */
    private fun togetherHostParticipant(displayName: String) = TogetherParticipant(
        togetherHostId,
        displayName.trim().ifBlank { getString(R.string.together_role_host) },
        true,
        false,
        true,
    )

    // The id is made and stored the first time it is needed.
    private suspend fun togetherClientId(): String {
        // Reading and storing happen in one edit, so the id is read and, when missing, made and
        // saved in the same step.
        var id = ""
        dataStore.edit { prefs ->
            id = prefs[togetherClientIdKey] ?: UUID.randomUUID().toString().also { prefs.storeTogetherClientId(it) }
        }
        return id
    }

    // This device's IPv4 address on its network, which guests there connect to.
    private fun togetherLocalAddress(): String =
        NetworkInterface.getNetworkInterfaces()?.asSequence().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.asSequence() }
            .firstOrNull(Inet4AddressFilter)?.hostAddress
            ?: InetAddress.getLoopbackAddress().hostAddress.orEmpty()

    // The websocket address of the online server at serverUrl, or null when it can't be one.
    private fun togetherWsUrl(serverUrl: String): String? {
        // The address is trimmed and loses trailing slashes; text that isn't a URI gives null.
        val uri = runCatching { URI(serverUrl.trim().trimEnd('/')) }.getOrNull() ?: return null
        val scheme = when (uri.scheme?.lowercase()) {
            "http", "ws" -> "ws"
            "https", "wss" -> "wss"
            else -> return null
        }
        // An address without a host can't be connected to.
        if (uri.host.isNullOrBlank()) return null
        // The scheme becomes ws or wss with the same host, port and path; any query or fragment is
        // dropped.
        return runCatching { URI(scheme, null, uri.host, uri.port, uri.path, null, null).toString() }.getOrNull()
    }

    private fun togetherHttpUrl(wsUrl: String) = "http" + wsUrl.removePrefix("ws")
    /**
     * Gives callers in this process the service itself.
     */
    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }
}
