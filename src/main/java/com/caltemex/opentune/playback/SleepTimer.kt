/*
 * Holds two modes, a countdown job and a song-end flag, and start clears both first, so only one
 * is ever armed. triggerTime and pauseWhenSongEnd are Compose state, so UI reading them or
 * isActive recomposes when they change, and the listener callbacks consume the song-end flag once.
 */
package com.caltemex.opentune.playback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/** Pauses the player after a number of minutes, or when the current song ends. */
class SleepTimer(
    private val scope: CoroutineScope,
    private val player: Player,
) : Player.Listener {
    private var job: Job? = null

    // The wall-clock time the timer pauses at, -1 when no countdown runs.
    var triggerTime by mutableLongStateOf(-1L)
        private set

    var pauseWhenSongEnd by mutableStateOf(false)
        private set

    val isActive: Boolean
        get() = triggerTime != -1L || pauseWhenSongEnd

    // A minute of -1 pauses at the end of the current song.
    fun start(minute: Int) {
        // Clearing first means a restart cancels any countdown already running.
        clear()
        if (minute == -1) {
            pauseWhenSongEnd = true
        } else {
            // Shown to the UI only; the pause itself comes from the delay, not from checking the
            // clock.
            triggerTime = System.currentTimeMillis() + minute.minutes.inWholeMilliseconds
            job = scope.launch {
                delay(minute.minutes)
                player.pause()
                // Reset after pausing so isActive becomes false.
                triggerTime = -1L
            }
        }
    }

    fun clear() {
        job?.cancel()
        job = null
        pauseWhenSongEnd = false
        triggerTime = -1L
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Only an automatic transition counts as the song ending; a skip or seek to another item
        // leaves the flag armed.
        if (pauseWhenSongEnd && reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            pauseWhenSongEnd = false
            player.pause()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The last item ending gives no transition, so reaching the ended state covers that case.
        if (pauseWhenSongEnd && playbackState == Player.STATE_ENDED) {
            pauseWhenSongEnd = false
            player.pause()
        }
    }
}
