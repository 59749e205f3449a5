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
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.caltemex.opentune.playback.queues.Queue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How the UI reaches MusicService while it is bound: its player, the queue and what plays. */
class PlayerConnection(
    binder: MusicService.MusicBinder,
) : Player.Listener {
    val service = binder.service
    val player = service.player

    val mediaMetadata = service.currentMediaMetadata.asStateFlow()

    private val _isPlaying = MutableStateFlow(player.isPlaying)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    init {
        player.addListener(this)
    }

    fun playQueue(queue: Queue) = service.playQueue(queue)

    // Right after the current item; an empty queue starts on them, paused.
    fun playNext(items: List<MediaItem>) {
        player.addMediaItems(if (player.mediaItemCount == 0) 0 else player.currentMediaItemIndex + 1, items)
        player.prepare()
    }

    fun addToQueue(items: List<MediaItem>) {
        player.addMediaItems(items)
        player.prepare()
    }

    // Skipping also starts a player that stopped or ended.
    fun seekToNext() {
        player.seekToNext()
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

    fun dispose() {
        player.removeListener(this)
    }
}

// Null while MusicService is not bound.
val LocalPlayerConnection = staticCompositionLocalOf<PlayerConnection?> { null }

/** Binds MusicService while the activity is started; the state holds the connection while bound. */
fun ComponentActivity.bindPlayerConnection(): State<PlayerConnection?> {
    val connection = mutableStateOf<PlayerConnection?>(null)
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is MusicService.MusicBinder) connection.value = PlayerConnection(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            connection.value?.dispose()
            connection.value = null
        }
    }
    lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val intent = Intent(this@bindPlayerConnection, MusicService::class.java)
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }

            override fun onStop(owner: LifecycleOwner) {
                unbindService(serviceConnection)
                serviceConnection.onServiceDisconnected(null)
            }
        },
    )
    return connection
}
