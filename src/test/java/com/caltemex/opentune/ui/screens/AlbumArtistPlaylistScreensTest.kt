/*
 * Drives the album, artist, online, local, top, liked and cache playlist screens of MainActivity
 * under Robolectric. Each test jumps straight to a route with open and then checks one of three
 * things: what the screen lists, what the player queues, or what the Room database ends up
 * holding. Tests that need local rows seed them first through the activity's database, so the
 * screen reads them when it first loads. Screens fill asynchronously, so every check first polls
 * with waitFor, waitUntil or musicService.until. The player checks compare only the first few
 * media ids.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.queues.ListQueue
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A tall screen, so that every list shows whole.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class AlbumArtistPlaylistScreensTest {
    /**
     * order = -2 makes this the outer rule, so the music service is running before
     * createAndroidComposeRule launches the activity, and it is torn down after the activity.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Both are getters evaluated on each access, because the activity and the service only exist
     * while the rules are running.
     */
    private val database get() = compose.activity.database
    private val player get() = musicService.service.player

    /**
     * Finds the NavController on the activity's content view and navigates to the route string;
     * navigate has to run on the UI thread, hence runOnUiThread.
     */
    private fun open(route: String) =
        compose.runOnUiThread { Navigation.findNavController(compose.activity, android.R.id.content).navigate(route) }

    /**
     * Polls for up to 10 seconds until at least count nodes carry exactly this text; count = 2
     * waits for a second copy to appear.
     */
    private fun waitFor(text: String, count: Int = 1) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size >= count }

    /**
     * Gives the top edge, in root coordinates, of the one node with this text, so a smaller value
     * means higher on screen; it throws if no node or more than one node matches.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Inserts every song inside a single database.query block and blocks the test thread until the
     * writes are done.
     */
    private fun store(vararg songs: SongEntity) = runBlocking { database.query { songs.forEach { insert(it) } } }

    /**
     * Builds a local playlist named Road trip; each id gets a song titled "Song <id>" with
     * duration 3. The songs are stored before the playlist row, and addSongToPlaylist then links
     * them in the order given, so ("a", "b") lists a before b.
     */
    private fun playlistOf(vararg ids: String): PlaylistEntity {
        val playlist = PlaylistEntity(name = "Road trip")
        store(*ids.map { SongEntity(id = it, title = "Song $it", duration = 3) }.toTypedArray())
        runBlocking {
            database.query { insert(playlist) }
            database.addSongToPlaylist(Playlist(playlist), ids.toList())
        }
        return playlist
    }

    /**
     * Reads the playlist's song ids in their stored order from the first emission of
     * playlistSongs; the drag, swipe, delete and add tests poll this until the database matches
     * what they expect.
     */
    private fun playlistSongs(playlist: PlaylistEntity) = runBlocking { database.playlistSongs(playlist.id).first().map { it.id } }

    @Test
    fun anAlbumFromYouTubeListsItsSongsAndPlayStartsThem() {
        open("album/MPnightglass")
        waitFor("Paper Moons")
        compose.onNodeWithText("Play").performClick()
        // Play queues the album from its first song; only the first three ids are compared, so any
        // items beyond those are not checked.
        musicService.until { player.mediaItemCount >= 3 }
        assertEquals(listOf("nightglass1", "nightglass2", "nightglass3"), player.mediaItems.take(3).map { it.mediaId })
    }

    @Test
    fun theArtistPageShowsLibrarySongsAndItsViewAllPagesThroughTheArtistsSongs() {
        // The library song is linked to the artist through a SongArtistMap at position 0, and the
        // test then expects it under From your library on the artist page.
        store(SongEntity(id = "tidewater1", title = "Salt and Static", duration = 3, inLibrary = LocalDateTime.now()))
        runBlocking {
            database.query {
                insert(ArtistEntity(id = "UClumen", name = "Lumen Drift"))
                insert(SongArtistMap(songId = "tidewater1", artistId = "UClumen", position = 0))
            }
        }
        open("artist/UClumen")
        waitFor("Featured on")
        waitFor("From your library")
        compose.onNodeWithText("Salt and Static").fetchSemanticsNode()
        // The songs section's "view all"; the artist has six songs, the last on the second page.
        compose.onAllNodesWithText("View all").onLast().performClick()
        waitFor("Glass Bridge")
    }

    @Test
    fun anOnlinePlaylistPlaysItsSongsInOrder() {
        open("online_playlist/PLevening")
        waitFor("Ferry Lights")
        compose.onNodeWithText("Play").performClick()
        musicService.until { player.mediaItemCount >= 4 }
        // The online playlist plays its songs in listed order, even though they come from several
        // albums.
        assertEquals(listOf("nightglass2", "northbound2", "lanterns2", "tidewater1"), player.mediaItems.take(4).map { it.mediaId })
    }

    @Test
    fun aSongDraggedByItsHandleKeepsItsNewPosition() {
        val playlist = playlistOf("nightglass1", "northbound1", "openstrings1")
        open("local_playlist/${playlist.id}")
        waitFor("Song openstrings1")
        // One row in pixels, taken as 64dp times the density; at density 2 this is 128px.
        val row = 64 * compose.activity.resources.displayMetrics.density
        val y = compose.onNodeWithText("Song nightglass1").fetchSemanticsNode().boundsInRoot.center.y
        compose.onRoot().performTouchInput {
            // The handle stands before the more button at the end of the row.
            down(Offset(width - 78 * compose.activity.resources.displayMetrics.density, y))
            // Twenty steps of a tenth of a row move the pointer two rows down in small increments,
            // which carries the first song past the other two to the end.
            repeat(20) { moveBy(Offset(0f, row / 10)) }
            up()
        }
        // The new order is checked in the database rather than on screen, so the move has to have
        // been saved.
        compose.waitUntil(10_000) { playlistSongs(playlist) == listOf("northbound1", "openstrings1", "nightglass1") }
    }

    @Test
    fun aSongSwipedAwayIsRemovedOnceConfirmed() {
        val playlist = playlistOf("nightglass1", "northbound1")
        open("local_playlist/${playlist.id}")
        waitFor("Song northbound1")
        val y = compose.onNodeWithText("Song nightglass1").fetchSemanticsNode().boundsInRoot.center.y
        // Swipes the first row from the right edge to the left over 300ms; the song is removed
        // only after the OK click on the next line.
        compose.onRoot().performTouchInput { swipe(Offset(width - 10f, y), Offset(10f, y), 300) }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) { playlistSongs(playlist) == listOf("northbound1") }
        // The top bar's last button opens the playlist's menu.
        compose.onAllNodesWithText("Road trip").onFirst().onParent().onChildren().filter(hasClickAction()).onLast().performClick()
        waitFor("Manage tags")
    }

    @Test
    fun songsSelectedInALocalPlaylistAreDeletedFromIt() {
        val playlist = playlistOf("nightglass1", "northbound1", "openstrings1")
        open("local_playlist/${playlist.id}")
        waitFor("Song openstrings1")
        // Select starts selection mode, and the bar then reads 0 selected.
        compose.onNodeWithText("Select").performClick()
        // Close ends the mode.
        compose.onNodeWithText("0 selected").onChildren().onFirst().performClick()
        compose.onNodeWithText("Select").performClick()
        // In selection mode a click selects a row instead of playing it, so after two clicks the
        // bar reads 2 selected.
        compose.onNodeWithText("Song nightglass1").performClick()
        compose.onNodeWithText("Song openstrings1").performClick()
        // The bar's more button.
        compose.onNodeWithText("2 selected").onChildren().onLast().performClick()
        waitFor("Delete")
        // Deletes the two selected songs, which leaves northbound1 alone in the playlist.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { playlistSongs(playlist) == listOf("northbound1") }
    }

    @Test
    fun aSuggestionIsAddedAndAddingItAgainAsksAboutTheDuplicate() {
        val playlist = playlistOf("nightglass1")
        open("local_playlist/${playlist.id}")
        waitFor("Low Tide Radio")
        // The first suggestion's add button appends nightglass2 after the song already in the
        // playlist.
        compose.onAllNodesWithContentDescription("Add to playlist").onFirst().performClick()
        compose.waitUntil(10_000) { playlistSongs(playlist) == listOf("nightglass1", "nightglass2") }
        // Waits for a second node with this text before adding the same suggestion again.
        waitFor("Low Tide Radio", count = 2)
        compose.onAllNodesWithContentDescription("Add to playlist").onFirst().performClick()
        // Adding a song that is already present asks first; Add anyway keeps both copies, so
        // nightglass2 is listed twice.
        compose.onNodeWithText("Add anyway").performClick()
        compose.waitUntil(10_000) { playlistSongs(playlist) == listOf("nightglass1", "nightglass2", "nightglass2") }
    }

    @Test
    fun myTopListsTheMostPlayedSongsAndPlaysThem() {
        store(
            SongEntity(id = "nightglass1", title = "Nightglass", duration = 3, totalPlayTime = 100),
            SongEntity(id = "northbound1", title = "Northbound", duration = 3, totalPlayTime = 300),
            SongEntity(id = "lanterns1", title = "Lanterns", duration = 3),
        )
        open("top_playlist/50")
        waitFor("Nightglass")
        // Lanterns has no totalPlayTime and must not be listed.
        compose.onNodeWithText("Lanterns").assertDoesNotExist()
        compose.onNodeWithContentDescription("Play").performClick()
        musicService.until { player.mediaItemCount >= 2 }
        // The played songs come ordered by totalPlayTime, so northbound1 with 300 is queued before
        // nightglass1 with 100.
        assertEquals(listOf("northbound1", "nightglass1"), player.mediaItems.take(2).map { it.mediaId })
    }

    @Test
    fun theSortMenuOrdersLikedSongsByName() {
        // Beta was liked a day after Alpha, so the default Date added order puts Beta above Alpha.
        val now = LocalDateTime.now()
        store(
            SongEntity(id = "a", title = "Alpha", duration = 3, liked = true, likedDate = now.minusDays(1)),
            SongEntity(id = "b", title = "Beta", duration = 3, liked = true, likedDate = now),
        )
        open("auto_playlist/liked")
        waitFor("Alpha")
        assertTrue(top("Beta") < top("Alpha"))
        // The sort menu opens from its current label, and choosing Name then puts Alpha above
        // Beta.
        compose.onNodeWithText("Date added").performClick()
        compose.onNodeWithText("Name").performClick()
        compose.waitUntil(10_000) { top("Alpha") < top("Beta") }
    }

    @Test
    fun aCachedSongIsRemovedFromTheCache() {
        // Takes the album's first song and plays it alone in a one-item ListQueue so that the
        // player caches it.
        val song = runBlocking { YouTube.album("MPlanterns").getOrThrow().songs.first() }
        val cache = compose.activity.downloadUtil.playerCache
        musicService.service.playQueue(ListQueue(listOf(song.toMediaItem())))
        // The song must be both in the player cache and stored as a database row before the cache
        // screen is opened.
        musicService.until { song.id in cache.keys && runBlocking { database.song(song.id).first() } != null }
        // Nothing more plays (and caches), and the mini player leaves with the song.
        musicService.service.player.clearMediaItems()
        open("cache_playlist")
        waitFor("Lanterns")
        // Removing the song must drop both its row on screen and its key in the cache.
        compose.onNodeWithContentDescription("Remove from cache").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Lanterns").fetchSemanticsNodes().isEmpty() }
        assertFalse(song.id in cache.keys)
    }
}
