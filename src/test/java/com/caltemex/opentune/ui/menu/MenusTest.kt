/*
 * Exercises the song, selection, artist and playlist menus and the add-to-playlist dialogs against
 * a running MusicService, its Room database and a bound player connection. host wires a screen the
 * way the app does: it binds a PlayerConnection, launches a bare activity, provides the database,
 * player, menu state and sheet page state as composition locals, and hosts a NavHost whose artist
 * and album routes receive the arguments menus navigate with. Tests seed data first with catalog,
 * store and playlist, then call host, open a menu on the idle thread and click its entries by
 * text. They then wait for results read through raw SQLite, the player's media items, the nav back
 * stack or started activities.
 */
package com.caltemex.opentune.ui.menu

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.toSong
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.ui.component.BottomSheetMenu
import com.caltemex.opentune.ui.component.BottomSheetPage
import com.caltemex.opentune.ui.component.BottomSheetPageState
import com.caltemex.opentune.ui.component.LocalBottomSheetPageState
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.screens.LocalGridItem
import com.caltemex.opentune.ui.theme.OpenTuneTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime

// Tall enough for a whole menu to show in its sheet.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class MenusTest {
    /**
     * A lower order makes this rule wrap the compose rule, so the service is up before any
     * composition starts and is still up while it is torn down.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, because field initializers run before the rule has created the service. Each
     * access reads the current service.
     */
    private val database get() = musicService.service.database
    /**
     * Shared between the composition, through LocalMenuState and BottomSheetMenu, and the test's
     * open helper.
     */
    private val menuState = MenuState()
    private lateinit var connection: PlayerConnection
    private lateinit var navController: NavHostController
    private lateinit var scenario: ActivityScenario<ComponentActivity>

    // A screen as MainActivity hosts it: the app's database and player, the menu sheet and the routes menus open.
    private fun host(content: @Composable () -> Unit = {}) {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // onBind returns the service's binder, which is cast to MusicBinder to build the
        // connection the composition and assertions use.
        connection = PlayerConnection(musicService.service.onBind(Intent(app, MusicService::class.java)) as MusicService.MusicBinder)
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                OpenTuneTheme {
                    // Assigned during composition so tests can read navigation results from its
                    // back stack.
                    navController = rememberNavController()
                    val pageState = remember { BottomSheetPageState() }
                    CompositionLocalProvider(
                        LocalDatabase provides database,
                        LocalPlayerConnection provides connection,
                        LocalMenuState provides menuState,
                        LocalBottomSheetPageState provides pageState,
                    ) {
                        // The "home" route shows the test's content. The artist and album routes
                        // draw nothing and exist only so navigation resolves and records its
                        // argument.
                        NavHost(navController, "home") {
                            composable("home") { content() }
                            composable("artist/{artistId}") {}
                            composable("album/{albumId}") {}
                        }
                        BottomSheetMenu(menuState)
                        BottomSheetPage(pageState)
                    }
                }
            }
        }
    }

    @After
    fun close() {
        // The activity is closed before the connection is disposed, so the composition stops using
        // the player first.
        scenario.close()
        connection.dispose()
    }

    /**
     * Runs on the idle main thread, and show receives a lambda that calls the given menu.
     */
    private fun open(menu: @Composable () -> Unit) = compose.runOnIdle { menuState.show { menu() } }

    /**
     * Waits until at least one node has the text, then clicks the first match. Where a title and a
     * button share the text, the first in the tree wins.
     */
    private fun click(text: String) {
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /**
     * A text field is matched by having a set-text action together with its label text, and its
     * whole content is replaced.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    // State written off the main thread reaches the screen once applied (the app's snapshot manager may belong to an earlier test's activity).
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { Snapshot.sendApplyNotifications(); condition() }

    /**
     * Fetches an album's songs through YouTube, and getOrThrow fails the test if the fetch fails.
     */
    private fun catalog(albumId: String) = runBlocking { YouTube.album(albumId).getOrThrow().songs }

    /**
     * Each song is inserted from its media metadata and then read back as a Song. The !! fails the
     * test if a song did not end up stored.
     */
    private fun store(songs: List<SongItem>) = runBlocking {
        songs.forEach { database.insert(it.toMediaMetadata()) }
        songs.map { database.song(it.id).first()!! }
    }

    private fun stored(id: String) = runBlocking { database.song(id).first()!! }

    /**
     * Inserts the playlist, reads it back and adds the songs in the given order. Callers pass
     * browseId positionally, often null, to reach the song ids.
     */
    private fun playlist(name: String, browseId: String? = null, vararg songIds: String) = runBlocking {
        val entity = PlaylistEntity(name = name, browseId = browseId)
        database.query { insert(entity) }
        database.playlist(entity.id).first()!!.also { database.addSongToPlaylist(it, songIds.toList()) }
    }

    /**
     * Opens the database file read-only outside Room and returns the first column of every row as
     * a string, so integer ids come back as text.
     */
    private fun rows(sql: String, vararg args: String) =
        SQLiteDatabase.openDatabase(app.getDatabasePath(InternalDatabase.DB_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
            .use { db -> db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }

    @Test
    fun aLibrarySongsMenuQueuesEditsRefetchesAndRemovesItsPlay() {
        // Only the album's first song is used, and it is already stored, which makes this the
        // library song's menu.
        val song = store(catalog("MPnightglass")).first()
        // The play event gets a fixed id, so "Remove from history" can be checked by the event
        // table emptying.
        val event = Event(id = 7, songId = song.id, timestamp = LocalDateTime.now(), playTime = 1_000)
        runBlocking { database.query { insert(event) } }
        host()
        // The same composable is reopened for each step, as each click ends with the menu
        // dismissed.
        val menu = @Composable { SongMenu(song, navController, menuState::dismiss, event = event) }

        open(menu)
        click("Play next")
        // The queue then holds only this song, and its artist metadata shows the catalog artist.
        compose.runOnIdle { assertEquals(listOf(song.id to "Lumen Drift"), connection.player.mediaItems.map { it.mediaId to it.mediaMetadata.artist }) }

        open(menu)
        click("Edit")
        type("Song title", "Glass at Night")
        // Artists are typed as one comma-separated line and stored as two artists. The check
        // compares sets, so their order is not asserted.
        type("Song artists", "Lumen Drift, Guest")
        click("OK")
        waitFor { stored(song.id).song.title == "Glass at Night" }
        assertEquals(setOf("Lumen Drift", "Guest"), stored(song.id).artists.map { it.name }.toSet())

        // The stand-in gives the song's own title and artist back.
        click("Refetch")
        // Refetch must restore the catalog title and the single artist, and the menu must close
        // when it is done.
        waitFor { stored(song.id).let { it.song.title == "Nightglass" && it.artists.map(ArtistEntity::name) == listOf("Lumen Drift") } && !menuState.isVisible }

        open(menu)
        click("Remove from history")
        // The menu closes once its work is done.
        waitFor { rows("SELECT id FROM event").isEmpty() && !menuState.isVisible }

        open(menu)
        click("View artist")
        // The artist route receives the catalog artist's channel id as its argument.
        compose.runOnIdle { assertEquals("UClumen", navController.currentBackStackEntry?.arguments?.getString("artistId")) }

        open(menu)
        click("Share")
        // Share starts a chooser. The intent being shared travels inside it as EXTRA_INTENT and
        // carries the song's watch link as its text.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://music.youtube.com/watch?v=nightglass1", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aYouTubeSongIsStoredWhenAddedToAPlaylistAndStartsItsRadio() {
        // The second song of that album has not been stored beforehand.
        val item = catalog("MPnorthbound")[1]
        val mix = playlist("Mix")
        host()
        val menu = @Composable { YouTubeSongMenu(item, navController, menuState::dismiss) }

        open(menu)
        click("Add to playlist")
        click("Mix")
        // Adding to the playlist must leave exactly this song mapped to the playlist.
        waitFor { rows("SELECT songId FROM playlist_song_map WHERE playlistId = ?", mix.id) == listOf(item.id) }
        // The song itself is stored as well, under its catalog title.
        assertEquals("Ferry Lights", stored(item.id).song.title)

        open(menu)
        click("Start radio")
        // Radio adds more songs after the seed, so the wait ends once the queue holds more than
        // one item.
        musicService.until { connection.player.mediaItemCount > 1 }
        // The song the radio was started from stays first in the queue.
        assertEquals(item.id, connection.player.getMediaItemAt(0).mediaId)

        open(menu)
        click("View album")
        // View album navigates with the album's browse id.
        compose.runOnIdle { assertEquals("MPnorthbound", navController.currentBackStackEntry?.arguments?.getString("albumId")) }
    }

    @Test
    fun anUnstoredSongIsStoredWithItsArtistsWhenAddedToAPlaylist() {
        // toSong builds a Song that is not yet in the database.
        val song = catalog("MPnorthbound")[0].toSong()
        val trip = playlist("Trip")
        host()
        open { SongMenu(song, navController, menuState::dismiss) }
        click("Add to playlist")
        click("Trip")
        waitFor { rows("SELECT songId FROM playlist_song_map WHERE playlistId = ?", trip.id) == listOf(song.id) }
        // Storing it on add must bring its artist rows along as well.
        assertEquals(listOf("Harbor Lights"), stored(song.id).artists.map { it.name })
    }

    @Test
    fun aPlaylistTilesLongPressOpensThePlaylistMenu() {
        val harbor = playlist("Harbor")
        // The tile is given the host's nav controller, connection, menu state, haptics and a
        // composition scope, as a grid screen would pass them.
        host { LocalGridItem(harbor, null, false, navController, connection, menuState, LocalHapticFeedback.current, rememberCoroutineScope()) }
        // A long press opens the playlist menu, which is confirmed by its "Manage tags" entry
        // appearing and being clickable.
        compose.onNodeWithText("Harbor").performTouchInput { longClick() }
        click("Manage tags")
    }

    @Test
    fun selectedSongsAreQueuedLikedAndTakenOutOfTheirPlaylist() {
        val songs = store(catalog("MPtidewater"))
        val road = playlist("Road", null, *songs.map(Song::id).toTypedArray())
        // Pairs each map row id with a song by position. This relies on the ids coming back in the
        // order the songs were added.
        val maps = rows("SELECT id FROM playlist_song_map WHERE playlistId = ?", road.id)
            .zip(songs) { id, song -> PlaylistSongMap(id = id.toInt(), playlistId = road.id, songId = song.id) }
        // Counts calls to the clear-selection callback, and is held in snapshot state like UI
        // state would be.
        var cleared by mutableStateOf(0)
        host()
        val menu = @Composable { SelectionSongMenu(songs, menuState::dismiss, { cleared++ }, songPosition = maps) }

        open(menu)
        click("Add to queue")
        // The queue then holds the selection's songs in selection order.
        compose.runOnIdle { assertEquals(songs.map(Song::id), connection.player.mediaItems.map { it.mediaId }) }

        open(menu)
        click("Like all")
        // Every selected song must end up liked, and the menu must close.
        waitFor { songs.all { stored(it.id).song.liked } && !menuState.isVisible }

        open(menu)
        click("Delete")
        // Delete runs the clear callback three times in this test and leaves no playlist_song_map
        // rows at all.
        waitFor { cleared == 3 }
        assertEquals(emptyList<String>(), rows("SELECT id FROM playlist_song_map"))
    }

    @Test
    fun aSelectionIsDownloadedAndItsDownloadsRemovedOnceConfirmed() {
        val songs = store(catalog("MPnightglass"))
        // The downloads map, keyed by song id, that the assertions below watch.
        val downloads = musicService.service.mediaLibrarySessionCallback.downloadUtil.downloads
        host()
        val menu = @Composable { SelectionSongMenu(songs, menuState::dismiss, {}) }

        open(menu)
        click("Download")
        // The download requests start DownloadService, and runStartedServices runs them so the
        // downloads can complete.
        musicService.until {
            musicService.runStartedServices()
            songs.all { downloads.value[it.id]?.state == Download.STATE_COMPLETED }
        }
        open(menu)
        click("Remove download")
        // Removing downloads asks for confirmation first, and the wait below ends only once the
        // map is empty.
        click("OK")
        musicService.until { downloads.value.isEmpty() }
    }

    @Test
    fun selectedSongsAddedToASyncedPlaylistEndInItsSummary() {
        val songs = store(catalog("MPopenstrings"))
        // A browseId makes this playlist a synced one.
        val focus = playlist("Focus", "PLfocus")
        host()

        open { SelectionSongMenu(songs, menuState::dismiss, {}) }
        click("Your YouTube playlists")
        click("Focus")
        // The summary reports all three songs added and none failed.
        waitFor { compose.onAllNodesWithText("Added: 3/3\nFailed: 0").fetchSemanticsNodes().isNotEmpty() }
        // The local copy lists the songs in selection order.
        assertEquals(songs.map(Song::id), rows("SELECT songId FROM playlist_song_map WHERE playlistId = ?", focus.id))
    }

    @Test
    fun artistMenusPlayTheArtistsSongsAndShareTheArtist() {
        // Both albums' songs are marked as in the library, so the artist menu's Play finds them
        // locally.
        store(catalog("MPopenstrings") + catalog("MPcrossings")).let { songs -> runBlocking { database.query { songs.forEach { update(it.song.copy(inLibrary = LocalDateTime.now())) } } } }
        lateinit var screenScope: CoroutineScope
        // The menu launches its work in a scope taken from the host screen's composition.
        host { screenScope = rememberCoroutineScope() }

        open { ArtistMenu(ArtistEntity(id = "UCvela", name = "Vela Quartet"), screenScope, menuState::dismiss) }
        click("Play")
        musicService.until { connection.player.mediaItemCount == 4 }
        // The artist has four songs across the two albums. Titles are sorted because the queue
        // order is not asserted.
        assertEquals(listOf("Cadenza", "Crossings", "First Position", "Pizzicato Rain"), connection.player.mediaItems.map { it.mediaMetadata.title.toString() }.sorted())

        open { YouTubeArtistMenu(ArtistItem(id = "UCharbor", title = "Harbor Lights"), menuState::dismiss) }
        click("Shuffle")
        // Shuffle plays the artist's songs in any order, so the queue is compared as a set.
        musicService.until { connection.player.mediaItems.map { it.mediaId }.toSet() == setOf("northbound1", "northbound2", "northbound3", "lanterns1", "lanterns2") }

        open { YouTubeArtistMenu(ArtistItem(id = "UCharbor", title = "Harbor Lights"), menuState::dismiss) }
        click("Share")
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the channel link built from the artist id.
        assertEquals("https://music.youtube.com/channel/UCharbor", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun songsAPlaylistHoldsAreAddedOnlyWhenAskedAndNewPlaylistsAreListed() {
        // Takes the album's first two songs.
        val (first, second) = store(catalog("MPlanterns"))
        // Harbor starts out holding only the first song.
        val harbor = playlist("Harbor", null, first.id)
        var songIds by mutableStateOf(emptyList<String>())
        // The dialog shows while songIds is non-empty, and dismissing it clears the list, which
        // ends each step of add.
        host { AddToPlaylistDialog(songIds.isNotEmpty(), onGetSong = { songIds }, onDismiss = { songIds = emptyList() }) }
        val inHarbor = { rows("SELECT songId FROM playlist_song_map WHERE playlistId = ? ORDER BY position", harbor.id) }

        // Each add ends with the dialog closed.
        fun add(vararg ids: String, steps: () -> Unit) {
            songIds = ids.toList()
            steps()
            waitFor { songIds.isEmpty() }
            // Letting the screen settle after the dialog closes keeps the next add from meeting
            // the closing dialog.
            compose.waitForIdle()
        }

        add(first.id, second.id) {
            click("Harbor")
            // The first song is already in Harbor, so a duplicate prompt appears before anything
            // is added.
            waitFor { compose.onAllNodesWithText("This song is already in the playlist.").fetchSemanticsNodes().isNotEmpty() }
            click("Skip duplicates")
        }
        // Skipping the duplicate adds only the second song after the existing first.
        assertEquals(listOf(first.id, second.id), inHarbor())

        // Skipping leaves nothing to add: the songs are listed as already there.
        add(first.id) {
            click("Harbor")
            click("Skip duplicates")
            click("Lanterns")
            click("Already in playlist")
        }
        add(first.id) {
            click("Harbor")
            click("Add anyway")
        }
        // "Add anyway" appends the duplicate, so the first song now appears twice and keeps its
        // place at the end.
        assertEquals(listOf(first.id, second.id, first.id), inHarbor())

        add(second.id) {
            click("Create playlist")
            type("Playlist name", "Night drive")
            click("OK")
            // The wait ends once no text field remains, which means the name dialog has closed and
            // the new playlist can be chosen.
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            click("Night drive")
        }
        // Apart from Harbor, the second song is now only in the newly created playlist.
        assertEquals(listOf("Night drive"), rows("SELECT name FROM playlist JOIN playlist_song_map ON playlistId = playlist.id WHERE songId = ? AND name != 'Harbor'", second.id))
    }

    @Test
    fun localSongsAddedToASyncedPlaylistEndInASummaryThatCountsTheFailures() {
        // The album's second song, as the first after the drop, is stored and known to the
        // catalog.
        val (known) = store(catalog("MPopenstrings").drop(1))
        // A local song that exists only in the database.
        runBlocking { database.query { insert(SongEntity(id = "home-demo", title = "Home Demo", duration = 90)) } }
        val demo = stored("home-demo")
        val focus = playlist("Focus", "PLfocus")
        val progress = mutableListOf<String>()
        // Visibility is held in snapshot state so that onDismiss, which clears it, hides the
        // dialog.
        var visible by mutableStateOf(true)
        host {
            AddToPlaylistDialogOnline(
                isVisible = visible,
                songs = listOf(known, demo),
                onDismiss = { visible = false },
                onProgressStart = { progress += "start $it" },
                onPercentageChange = { progress += "$it%" },
                onStatusChange = { progress += it },
            )
        }

        click("Focus")
        waitFor { compose.onAllNodesWithText("Import Complete").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Added: 1/2\nFailed: 1").assertExists()
        compose.onNodeWithText("Home Demo").assertExists()
        // Two songs report progress in halves. The status counts failures after each song, and the
        // progress ends with "start false" and a final 100%.
        assertEquals(
            listOf("start true", "50%", "Importing: 1/2\nFailed: 0", "100%", "Importing: 2/2\nFailed: 1", "start false", "100%"),
            progress,
        )
        // Only the known song is mapped into the synced playlist. The failed one is listed by
        // title in the summary instead.
        assertEquals(listOf(known.id), rows("SELECT songId FROM playlist_song_map WHERE playlistId = ?", focus.id))
        click("OK")
        compose.onNodeWithText("Import Complete").assertDoesNotExist()
    }
}
