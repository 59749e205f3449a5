/*
 * Plays songs from a catalog album through MusicService and checks what the service sends to
 * Discord presence, ListenBrainz and Last.fm as preferences change. Each test first writes its
 * preferences with settings, which blocks until the service's DataStore is edited. It then starts
 * the queue with play and polls with musicService.until for the outcome. The tests cover presence
 * following the current song and clearing when turned off, a listen reaching ListenBrainz while
 * Last.fm gets no scrobble, and a song no longer than the minimum sending nothing.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import com.caltemex.opentune.constants.discordShowWhenPausedKey
import com.caltemex.opentune.constants.discordTokenKey
import com.caltemex.opentune.constants.enableDiscordRPCKey
import com.caltemex.opentune.constants.enableLastFMScrobblingKey
import com.caltemex.opentune.constants.enableListenBrainzKey
import com.caltemex.opentune.constants.lastFMSessionKey
import com.caltemex.opentune.constants.listenBrainzTokenKey
import com.caltemex.opentune.constants.scrobbleMinSongDurationKey
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.utils.DiscordGateway
import com.caltemex.opentune.utils.LastFmService
import com.caltemex.opentune.utils.ListenBrainzService
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegrationsTest {
    @get:Rule
    val musicService = MusicServiceRule()

    private val service get() = musicService.service
    /**
     * Loaded when the test instance is built, before the rule starts the service.
     */
    private val album = runBlocking { YouTube.album("MPnightglass").getOrThrow().songs }
    private val listenToken = "5f0c0e1e-8d3a-4c61-9a57-2f6a1c7b9e10"

    private fun settings(edit: (MutablePreferences) -> Unit) = runBlocking { service.dataStore.edit(edit) }

    /**
     * Queues the first count songs of the album; playWhenReady defaults to true, so playback
     * starts at once.
     */
    private fun play(count: Int, playWhenReady: Boolean = true) =
        service.playQueue(ListQueue(album.take(count).map { it.toMediaItem() }), playWhenReady)

    @Test
    fun thePresenceFollowsTheSongAndStopsWhenDisabled() {
        val token = "ZGlzY29yZGVy.a.b"
        // showWhenPaused is on, so a presence is published while the player stays paused.
        settings {
            it[discordTokenKey] = token
            it[discordShowWhenPausedKey] = true
        }
        // Paused, so that the song changes only when asked to.
        play(2, playWhenReady = false)
        musicService.until { service.player.mediaItemCount == 2 }
        service.player.seekToNextMediaItem()
        // The presence must show the second song's title as details, and its artists joined with
        // ", " as state.
        musicService.until { DiscordGateway.lastPresence(token)?.get("details") == album[1].title }
        assertEquals(album[1].artists.joinToString { it.name }, DiscordGateway.lastPresence(token)?.get("state"))
        // Turning enableDiscordRPCKey off must clear the presence for this token.
        settings { it[enableDiscordRPCKey] = false }
        musicService.until { DiscordGateway.lastPresence(token) == null }
    }

    @Test
    fun aSongPastTheThresholdGoesToListenBrainzButNotToLastFmWithoutTheBuildsKey() {
        // A session is obtained and stored, so no scrobble can be put down to a missing login.
        val session = runBlocking { LastFmService.getMobileSession("key", "secret", "lea", "a password").getOrThrow() }
        settings {
            it[listenBrainzTokenKey] = listenToken
            it[enableListenBrainzKey] = true
            it[lastFMSessionKey] = session
            it[enableLastFMScrobblingKey] = true
            // A minimum of 1 lets the first song pass the threshold.
            it[scrobbleMinSongDurationKey] = 1
        }
        play(1)
        musicService.until { ListenBrainzService.listens(listenToken).isNotEmpty() }
        // single fails if more than one listen was sent for the one song.
        val listen = ListenBrainzService.listens(listenToken).single()
        assertEquals(album[0].title to album[0].album?.name, listen.track to listen.release)
        // Waits until playback ends, so any Last.fm scrobble would have been attempted before the
        // check.
        musicService.until { service.player.playbackState == Player.STATE_ENDED }
        assertTrue(LastFmService.scrobbles("lea").isEmpty())
    }

    @Test
    fun aSongNoLongerThanTheMinimumIsNotScrobbled() {
        val token = "0b7d2c1a-4e5f-4a6b-8c9d-0e1f2a3b4c5d"
        settings {
            it[listenBrainzTokenKey] = token
            it[enableListenBrainzKey] = true
            // With the minimum at 3 the song does not pass it, so nothing may be sent.
            it[scrobbleMinSongDurationKey] = 3
        }
        play(1)
        musicService.until { service.player.playbackState == Player.STATE_ENDED }
        // Five more seconds after the end give a late listen the chance to show up before
        // asserting none was sent.
        musicService.idle(java.time.Duration.ofSeconds(5))
        assertTrue(ListenBrainzService.listens(token).isEmpty())
    }
}
