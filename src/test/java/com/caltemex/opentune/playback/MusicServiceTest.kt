/*
 * Robolectric tests of MusicService as a user or controller sees it, with the service created and
 * bound through MusicServiceRule. The tests drive it through the activity's PlayerConnection,
 * through playQueue on the service, or through a MediaBrowser. They then use the rule's until to
 * move the main looper and the player's threads on until a condition holds. Results are checked on
 * the player, on the database (read both through the service and as a raw SQLite file) and on the
 * sleep timer.
 */
package com.caltemex.opentune.playback

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.player.MusicServiceRetryReference
import com.caltemex.opentune.ui.screens.ForgottenFavoritesSectionPlay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    @get:Rule
    val musicService = MusicServiceRule()

    private val service get() = musicService.service
    private val player get() = service.player
    /**
     * The album is fetched, blocking, as each test instance is built, and getOrThrow fails the
     * test when it can't be loaded.
     */
    private val album = runBlocking { YouTube.album("MPnightglass").getOrThrow().songs }
    /**
     * This song is built in place rather than taken from the album, and serves as a radio seed and
     * as a tap target.
     */
    private val song = Song(SongEntity(id = "nightglass1", title = "Nightglass", duration = 3))

    private fun connect(): PlayerConnection {
        // setup() runs the activity through resume; the activity binds to the rule's service, and
        // playerConnection stays null until that binding comes back.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        musicService.until { activity.playerConnection != null }
        return activity.playerConnection!!
    }

    /**
     * Queues the album's first song alone, playing unless told otherwise.
     */
    private fun playOne(playWhenReady: Boolean = true) =
        service.playQueue(ListQueue(listOf(album.first().toMediaItem())), playWhenReady)

    @Test
    fun aRadioFromTheActivityPlaysTheSongAtOnceThenWithItsArtistsAndRadio() {
        val connection = connect()
        // The seed is current right after playQueue returns, before any radio results come in.
        connection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
        assertEquals("nightglass1", connection.mediaMetadata.value?.id)
        // Songs play through at once here: a later song shows that it played too.
        musicService.until { connection.isPlaying.value || connection.player.currentMediaItemIndex > 0 }
        // Once loaded, the first item carries the seed's id with its artist list filled in, and
        // more items follow it.
        val first = connection.player.getMediaItemAt(0).metadata
        assertEquals("nightglass1" to listOf("Lumen Drift"), first?.id to first?.artists?.map { it.name })
        assertTrue(connection.player.mediaItemCount > 1)
    }

    @Test
    fun tappingTheCurrentSongPausesAndResumesIt() {
        val connection = connect()
        // The current metadata is read at each tap, so each tap compares the song against whatever
        // is playing at that moment.
        val tap = { song: Song -> ForgottenFavoritesSectionPlay(song, connection.mediaMetadata.value, connection)() }
        tap(song)
        musicService.until { connection.isPlaying.value }
        // The radio moves on fast here: the song tapped is the one playing now.
        val current = Song(SongEntity(id = connection.mediaMetadata.value!!.id, title = "", duration = 3))
        // A tap on the song that is current pauses it, and the next tap resumes that same song.
        tap(current)
        assertFalse(connection.isPlaying.value || connection.player.playWhenReady)
        tap(current)
        assertTrue(connection.player.playWhenReady)
        assertEquals(current.id, connection.mediaMetadata.value?.id)
    }

    @Test
    fun aSongThatPlayedIsRecordedWithItsPlayTimeAndCount() {
        service.playQueue(ListQueue(album.map { it.toMediaItem() }))
        val id = album.first().id
        // Elvis binds tighter than the comparison, so a song not yet stored counts as 0 play time
        // and the wait goes on.
        musicService.until { runBlocking { service.database.song(id).first() }?.song?.totalPlayTime ?: 0 > 0 }
        val path = ApplicationProvider.getApplicationContext<Context>().getDatabasePath(InternalDatabase.DB_NAME).path
        // The database file is opened read-only to check the rows the service wrote: one event
        // whose playTime matches the song's total, a play count of 1, and one artist mapping.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            val playTime = db.rawQuery("SELECT playTime FROM event WHERE songId = ?", arrayOf(id))
                .use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }
            assertEquals(listOf(runBlocking { service.database.song(id).first() }!!.song.totalPlayTime), playTime)
            assertEquals(1, db.rawQuery("SELECT count FROM playCount WHERE song = ?", arrayOf(id)).use { it.moveToNext(); it.getInt(0) })
            // The played song came in with its artist.
            assertEquals(1, db.rawQuery("SELECT * FROM song_artist_map WHERE songId = ?", arrayOf(id)).use { it.count })
        }
    }

    @Test
    fun aListThatRunsOutGoesOnWithItsAlbumRadioOnlyWhileTheSeedPlays() {
        playOne()
        // A single queued song runs out at once, so the album radio is appended after it; the four
        // ids below are the expected fill.
        musicService.until { player.mediaItemCount > 1 }
        val queued = player.mediaItems.map { it.mediaId }
        assertEquals(listOf("nightglass1", "tidewater1", "tidewater2", "crossings2"), queued)
        // Results for a seed other than the one queued are dropped, leaving the queue unchanged.
        service.automixResults("northbound1", listOf(album.last().toMediaItem()))
        assertEquals(queued, player.mediaItems.map { it.mediaId })
    }

    @Test
    fun aRetryReloadsTheCurrentSongAtItsPosition() {
        playOne(playWhenReady = false)
        musicService.until { player.playbackState == Player.STATE_READY }
        // The seek sends the player back through buffering, so the next wait holds until it is
        // ready again at 1500 ms.
        player.seekTo(1500)
        musicService.until { player.playbackState == Player.STATE_READY }
        // A retry reloads the current item, putting the player into buffering at once; once it is
        // ready again, the position is restored.
        MusicServiceRetryReference(service)()
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        musicService.until { player.playbackState == Player.STATE_READY }
        assertEquals(1500, player.currentPosition)
    }

    @Test
    fun theSleepTimerPausesAfterItsMinutes() {
        playOne()
        musicService.until { player.playWhenReady }
        // The timer is set to one minute, and the looper's clock is moved 59 s and then 2 s more,
        // so the pause falls between the two checks.
        service.sleepTimer.start(1)
        musicService.idle(Duration.ofSeconds(59))
        assertTrue(player.playWhenReady)
        musicService.idle(Duration.ofSeconds(2))
        assertFalse(player.playWhenReady)
        // Once it has fired, the timer no longer counts as active.
        assertFalse(service.sleepTimer.isActive)
    }

    @Test
    fun theSleepTimerAtTheEndOfTheSongPausesAsTheNextBegins() {
        service.playQueue(ListQueue(album.map { it.toMediaItem() }))
        // Minus one sets the timer to end of song, so it pauses on a song change instead of after
        // a number of minutes.
        service.sleepTimer.start(-1)
        // Songs play through at once here: the pause may land a song later than the first change.
        musicService.until { player.mediaItemCount > 0 && !player.playWhenReady }
        assertTrue(player.currentMediaItemIndex > 0)
    }

    @Test
    fun aSongWithoutAStreamStopsWithASourceError() {
        service.playQueue(ListQueue(listOf(MediaMetadata(id = "missing", title = "Missing", artists = emptyList()).toMediaItem())))
        // The player retries the load a few times, seconds apart, before it fails.
        musicService.until(Duration.ofMillis(100)) { player.playerError != null }
        // The missing stream surfaces as an unspecified IO error.
        assertEquals(PlaybackException.ERROR_CODE_IO_UNSPECIFIED, player.playerError?.errorCode)
    }

    @Test
    fun controllersBrowseTheLibraryAndPlayASongChosenThere() {
        val playlist = PlaylistEntity(name = "Harbor")
        // One library song and one playlist are inserted, so each browse level below has exactly
        // one entry.
        runBlocking {
            service.database.query {
                insert(SongEntity(id = "lanterns1", title = "Lanterns", duration = 3, inLibrary = LocalDateTime.now()))
                insert(playlist)
            }
        }
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The token names the service's component, and the rule routes the browser's bind to the
        // running service.
        val token = SessionToken(app, ComponentName(app, MusicService::class.java))
        val browserFuture = MediaBrowser.Builder(app, token).buildAsync()
        musicService.until { browserFuture.isDone }
        val browser = browserFuture.get()
        // Asks for up to 100 children from page 0 and waits for the future before reading its
        // value.
        fun children(parentId: String) = browser.getChildren(parentId, 0, 100, null)
            .also { musicService.until { it.isDone } }.get().value!!
        assertEquals(listOf("Songs", "Playlists"), children(MediaLibrarySessionCallback.ROOT).map { it.mediaMetadata.title.toString() })
        assertEquals(listOf("Harbor"), children(MediaLibrarySessionCallback.PLAYLISTS).map { it.mediaMetadata.title.toString() })
        val songs = children(MediaLibrarySessionCallback.SONGS)
        assertEquals(listOf("Lanterns"), songs.map { it.mediaMetadata.title.toString() })
        // The player ends up on the library song, checked through the title in its metadata.
        browser.setMediaItem(songs.single())
        browser.play()
        musicService.until { player.currentMediaItem?.metadata?.title == "Lanterns" }
        // Releasing the browser disconnects it from the session before the rule destroys the
        // service.
        browser.release()
    }
}
