/*
 * Tracks one song at a time: onMediaItemTransition resets the counters, and played time
 * accumulates in playedMs as segments running from segmentStart to where playback stops or jumps.
 * schedule launches a delayed check timed to when played time would reach the threshold, and
 * evaluate sends the scrobble, guarded by scrobbled so it goes out once per song. The enable flags
 * and settings are plain vars set by the caller and read at each check. Network calls run on the
 * IO dispatcher in the given scope, and their results are not read.
 */
package com.caltemex.opentune.playback

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.caltemex.opentune.constants.enableListenBrainzKey
import com.caltemex.opentune.constants.lastFMSessionKey
import com.caltemex.opentune.constants.listenBrainzTokenKey
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.utils.LastFM
import com.caltemex.opentune.utils.ListenBrainzService
import com.caltemex.opentune.utils.dataStore
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Scrobbles what the player plays to Last.fm and ListenBrainz: a song counts once it has played past
 * min(percent of its length, the delay), and only if it is longer than the minimum. Played time is
 * the player's position moving while it plays, so seeking ahead adds none.
 */
class Scrobbler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val player: Player,
) : Player.Listener {
    var lastFmEnabled = false
    var useNowPlaying = false

    // (delay percent, minimum song duration in seconds, delay in seconds)
    var settings = Triple(0.5f, 30, 180)

    private var song: MediaMetadata? = null
    /**
     * Unix seconds at the transition, sent later as the scrobble's timestamp.
     */
    private var startedAt = 0L
    private var durationMs = C.TIME_UNSET
    private var playedMs = 0L
    /**
     * Position where the current playing segment began, or -1 while not playing; the checks use it
     * as the playing flag.
     */
    private var segmentStart = -1L
    private var scrobbled = false
    private var check: Job? = null

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        song = mediaItem?.metadata
        startedAt = System.currentTimeMillis() / 1000
        // Example: a duration of 200 gives 200000 ms; a zero or missing duration gives TIME_UNSET.
        durationMs = song?.duration?.takeIf { it > 0 }?.times(1000L) ?: C.TIME_UNSET
        playedMs = 0L
        scrobbled = false
        // If playback is already running at the transition, the new song's first segment begins at
        // its current position.
        segmentStart = if (player.isPlaying) player.currentPosition else -1L
        val current = song ?: return
        if (lastFmEnabled && useNowPlaying) lastFm { LastFM.updateNowPlaying(it, current.artistNames(), current.title) }
        schedule()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        if (segmentStart < 0) return
        // Example: a segment began at 10000 and the jump left from 40000, so 30000 ms are added
        // and counting restarts at the new position, leaving the skipped span uncounted;
        // coerceAtLeast keeps a backward gap from subtracting.
        playedMs += (oldPosition.positionMs - segmentStart).coerceAtLeast(0)
        segmentStart = newPosition.positionMs
        evaluate()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            segmentStart = player.currentPosition
        } else if (segmentStart >= 0) {
            playedMs += (player.currentPosition - segmentStart).coerceAtLeast(0)
            segmentStart = -1L
        }
        // evaluate catches a threshold crossed right at this change; schedule drops the pending
        // check on pause and re-arms it on play.
        evaluate()
        schedule()
    }

    /**
     * Re-times the pending check from the current played time whenever the playback state changes.
     */
    override fun onPlaybackStateChanged(playbackState: Int) = schedule()

    private fun played() = playedMs + if (segmentStart >= 0) (player.currentPosition - segmentStart).coerceAtLeast(0) else 0

    // The point of the song past which it counts; null when it is too short or its length unknown.
    private fun threshold(): Long? {
        // The player's duration is trusted only while its current item is still the tracked song.
        if (player.currentMediaItem?.mediaId == song?.id && player.duration != C.TIME_UNSET) durationMs = player.duration
        val (percent, minDuration, delaySeconds) = settings
        if (durationMs == C.TIME_UNSET || durationMs <= minDuration * 1000L) return null
        // Example with the defaults (0.5, 30, 180): a 240 s song counts at min(120000, 180000) =
        // 120000 ms, a 400 s song at 180000 ms, and one of 30 s or less never.
        return min((durationMs * percent).toLong(), delaySeconds * 1000L)
    }

    private fun schedule() {
        check?.cancel()
        if (scrobbled || segmentStart < 0) return
        // With no threshold nothing is scheduled; a negative remainder means already past, so the
        // check runs at once.
        val remaining = (threshold() ?: return) - played()
        check = scope.launch {
            delay(remaining.coerceAtLeast(0))
            evaluate()
        }
    }

    private fun evaluate() {
        val current = song ?: return
        if (scrobbled || played() < (threshold() ?: return)) return
        // Set before any call is launched, so the several callbacks that reach evaluate cannot
        // send the same song twice.
        scrobbled = true
        val timestamp = startedAt
        val artist = current.artistNames()
        if (lastFmEnabled) lastFm { LastFM.scrobble(it, artist, current.title, current.album?.title, timestamp) }
        scope.launch(Dispatchers.IO) {
            val prefs = context.dataStore.data.first()
            // ListenBrainz is used only when its token is non-blank and its switch is true, read
            // fresh at each scrobble.
            val token = prefs[listenBrainzTokenKey]?.takeIf { it.isNotBlank() && prefs[enableListenBrainzKey] == true }
            token?.let { ListenBrainzService.submitListen(it, artist, current.title, current.album?.title, timestamp) }
        }
    }

    // Runs the call with the Last.fm session, when signed in.
    private fun lastFm(call: suspend (sessionKey: String) -> Result<Unit>) = scope.launch(Dispatchers.IO) {
        // With no session key or a blank one the call never runs.
        context.dataStore.data.first()[lastFMSessionKey]?.takeIf { it.isNotBlank() }?.let { call(it) }
    }

    /**
     * joinToString uses its default separator, a comma and a space.
     */
    private fun MediaMetadata.artistNames() = artists.joinToString { it.name }
}
