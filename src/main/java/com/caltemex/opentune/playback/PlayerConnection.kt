/*
 * Wraps a bound MusicService for the UI: the exposed player forwards to the service's player, and
 * the connection listens on that wrapper to mirror playing state, queue windows, current index,
 * shuffle mode and error into StateFlows seeded from the player's values at construction.
 * bindPlayerConnection binds the service when the activity starts and unbinds when it stops,
 * creating a PlayerConnection on connect and disposing it on disconnect, so each bind yields a
 * fresh connection and listener. Queue edits in playNext and addToQueue go through the wrapper, so
 * during a guest session they also become requests.
 */
package com.caltemex.opentune.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.caltemex.opentune.playback.queues.Queue
import com.caltemex.opentune.together.ControlAction
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.together.TogetherTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How the UI reaches MusicService while it is bound: its player, the queue and what plays. */
class PlayerConnection(
    binder: MusicService.MusicBinder,
) : Player.Listener {
    val service = binder.service
    // A guest's controls and queue additions go to the room's host as requests.
    val player: Player = object : ForwardingPlayer(service.player) {
        // Read on every call, so joining or leaving a session takes effect at the next control
        // without rebuilding the wrapper.
        private val guest get() = service.togetherSessionState.value is TogetherSessionState.Joined

        // Outside a guest session the lambda runs the forwarded player call; as a guest only the
        // control request is sent and the local player is left untouched.
        private fun request(action: ControlAction, own: () -> Unit) = if (guest) service.requestTogetherControl(action) else own()

        override fun play() = request(ControlAction.Play) { super.play() }
        override fun pause() = request(ControlAction.Pause) { super.pause() }
        override fun seekTo(positionMs: Long) = request(ControlAction.SeekTo(positionMs)) { super.seekTo(positionMs) }
        override fun seekToNext() = request(ControlAction.Next) { super.seekToNext() }
        override fun seekToPrevious() = request(ControlAction.Previous) { super.seekToPrevious() }
        // Only this indexed overload is intercepted; as a guest each item becomes its own
        // add-track request with its media id, title (empty when absent) and artist, the index is
        // ignored and nothing is inserted locally.
        override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) = if (!guest) super.addMediaItems(index, mediaItems) else {
            mediaItems.forEach {
                val metadata = it.mediaMetadata
                service.requestTogetherAddTrack(TogetherTrack(it.mediaId, metadata.title?.toString().orEmpty(), metadata.artist?.toString()))
            }
        }
    }

    /**
     * The service's own flow exposed read-only, so it is updated by the service rather than by
     * this connection's listener.
     */
    val mediaMetadata = service.currentMediaMetadata.asStateFlow()

    /**
     * Seeded from the player at construction; later values come only from the listener callbacks
     * below.
     */
    private val _isPlaying = MutableStateFlow(player.isPlaying)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    // The queue as the player's windows, in playlist order.
    private val _queueWindows = MutableStateFlow(player.currentTimeline.windows())
    val queueWindows: StateFlow<List<Timeline.Window>> = _queueWindows.asStateFlow()
    private val _currentWindowIndex = MutableStateFlow(player.currentMediaItemIndex)
    val currentWindowIndex: StateFlow<Int> = _currentWindowIndex.asStateFlow()
    private val _shuffleModeEnabled = MutableStateFlow(player.shuffleModeEnabled)
    val shuffleModeEnabled: StateFlow<Boolean> = _shuffleModeEnabled.asStateFlow()
    private val _error = MutableStateFlow<PlaybackException?>(player.playerError)
    val error: StateFlow<PlaybackException?> = _error.asStateFlow()

    init {
        // Registered on the wrapper, which passes listeners on to the service's player; dispose
        // removes it so it does not stay attached after the service disconnects.
        player.addListener(this)
    }

    fun playQueue(queue: Queue) = service.playQueue(queue)

    // Right after the current item; an empty queue starts on them, paused.
    fun playNext(items: List<MediaItem>) {
        // Example: with 5 items and item 2 current the new items go in at index 3; with 0 items
        // they go in at index 0.
        player.addMediaItems(if (player.mediaItemCount == 0) 0 else player.currentMediaItemIndex + 1, items)
        player.prepare()
    }

    fun addToQueue(items: List<MediaItem>) {
        // Appends at the end; prepare lets an idle player load the new items.
        player.addMediaItems(player.mediaItemCount, items)
        player.prepare()
    }

    // Skipping also starts a player that stopped or ended.
    fun seekToNext() {
        player.seekToNext()
        // prepare moves a player out of the idle state before playWhenReady is set, so playback
        // can actually begin.
        player.prepare()
        player.playWhenReady = true
    }

    fun seekToPrevious() {
        player.seekToPrevious()
        player.prepare()
        player.playWhenReady = true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        _isPlaying.value = isPlaying
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        _queueWindows.value = timeline.windows()
        // A timeline change such as an insert before the current item can shift its index without
        // any media item transition, so the index is refreshed here too.
        _currentWindowIndex.value = player.currentMediaItemIndex
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        _currentWindowIndex.value = player.currentMediaItemIndex
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        _shuffleModeEnabled.value = shuffleModeEnabled
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        _error.value = error
    }

    /**
     * Each index gets a new Window object, because getWindow fills the instance it is given and a
     * shared one would leave every entry holding the last window.
     */
    private fun Timeline.windows() = List(windowCount) { getWindow(it, Timeline.Window()) }

    fun dispose() {
        player.removeListener(this)
    }
}

// Null while MusicService is not bound.
val LocalPlayerConnection = staticCompositionLocalOf<PlayerConnection?> { null }

/** Binds MusicService while the activity is started; the state holds the connection while bound. */
fun ComponentActivity.bindPlayerConnection(): State<PlayerConnection?> {
    // Starts null and is set only when the binder is MusicService's MusicBinder.
    val connection = mutableStateOf<PlayerConnection?>(null)
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is MusicService.MusicBinder) connection.value = PlayerConnection(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Disposed before clearing so the listener is removed from the service's player.
            connection.value?.dispose()
            connection.value = null
        }
    }
    lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val intent = Intent(this@bindPlayerConnection, MusicService::class.java)
                // BIND_AUTO_CREATE creates the service if it is not already running.
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }

            override fun onStop(owner: LifecycleOwner) {
                unbindService(serviceConnection)
                // Unbinding does not trigger onServiceDisconnected, so it is called directly to
                // dispose the connection and clear the state.
                serviceConnection.onServiceDisconnected(null)
            }
        },
    )
    // The returned State changes on each bind and unbind, so composables reading it see the new
    // connection or null.
    return connection
}
