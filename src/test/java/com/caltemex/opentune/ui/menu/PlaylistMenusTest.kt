/*
 * Tests playlist menus, YouTube playlist import and sync, tag management and artist-credit
 * splitting against MusicService's database. host binds a PlayerConnection, launches a bare
 * activity and hosts only BottomSheetMenu, with the database, player and menu state provided. It
 * also captures screenScope, which the menus take as their coroutine scope, so it must run before
 * a menu opens. Tests build playlists with localPlaylist, open menus on the idle thread, click by
 * text and read results through raw SQLite, the player's queue, started services or toasts.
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.MainThreadContext
import com.caltemex.opentune.constants.ArtistSeparatorsKey
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.TagEntity
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.Artist
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.playlist
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.ui.component.BottomSheetMenu
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.component.TagsManagementDialog
import com.caltemex.opentune.ui.theme.OpenTuneTheme
import com.caltemex.opentune.utils.dataStore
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
import org.robolectric.shadows.ShadowToast

// Tall enough for a whole menu to show in its sheet.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class PlaylistMenusTest {
    /**
     * Wraps the compose rule, so the service exists before any composition and outlives its
     * teardown.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    // Composition coroutines resume on the main thread, as on a device (see the Launcher).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadContext())

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read reaches the service the rule created for this test.
     */
    private val database get() = musicService.service.database
    private val menuState = MenuState()
    private lateinit var connection: PlayerConnection
    private lateinit var scenario: ActivityScenario<ComponentActivity>
    private lateinit var screenScope: CoroutineScope
    /**
     * The remote playlist the YouTube menus act on, and eveningIds are its song ids in playlist
     * order.
     */
    private val evening = PlaylistItem(id = "PLevening", title = "Evening Drive")
    private val eveningIds = listOf("nightglass2", "northbound2", "lanterns2", "tidewater1")

    private fun host() {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        connection = PlayerConnection(musicService.service.onBind(Intent(app, MusicService::class.java)) as MusicService.MusicBinder)
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                OpenTuneTheme {
                    screenScope = rememberCoroutineScope()
                    CompositionLocalProvider(
                        LocalDatabase provides database,
                        LocalPlayerConnection provides connection,
                        LocalMenuState provides menuState,
                    ) { BottomSheetMenu(menuState) }
                }
            }
        }
    }

    @After
    fun close() {
        // A test that never calls host, such as the separator test, leaves scenario unset, so
        // there is nothing to close.
        if (!::scenario.isInitialized) return
        scenario.close()
        connection.dispose()
    }

    private fun open(menu: @Composable () -> Unit) = compose.runOnIdle { menuState.show { menu() } }

    private fun click(text: String) {
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performClick()
    }

    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    // Room's answers reach the screen once applied (the app's snapshot manager may belong to an earlier test's activity).
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { Snapshot.sendApplyNotifications(); condition() }

    private fun rows(sql: String, vararg args: String) =
        SQLiteDatabase.openDatabase(app.getDatabasePath(InternalDatabase.DB_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
            .use { db -> db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }

    private fun localPlaylist(name: String, browseId: String? = null, songIds: List<String> = emptyList()) = runBlocking {
        // Stores every song of the remote playlist first, so any of eveningIds can be mapped,
        // whatever the local playlist's name.
        YouTube.playlist("PLevening").getOrThrow().songs.forEach { database.insert(it.toMediaMetadata()) }
        val entity = PlaylistEntity(name = name, browseId = browseId)
        database.query { insert(entity) }
        // The songs are added in list order, which songsOf reads back by position.
        database.playlist(entity.id).first()!!.also { database.addSongToPlaylist(it, songIds) }
    }

    /**
     * Ordering by position lets comparisons check the playlist's order as well as its contents.
     */
    private fun songsOf(playlistId: String) = rows("SELECT songId FROM playlist_song_map WHERE playlistId = ? ORDER BY position", playlistId)

    @Test
    fun aLocalPlaylistMenuPlaysRenamesDownloadsAndDeletes() {
        val road = localPlaylist("Road", songIds = eveningIds)
        host()
        val menu = @Composable { PlaylistMenu(road, screenScope, menuState::dismiss) }

        open(menu)
        click("Play")
        // Play queues the playlist's songs in their playlist order.
        musicService.until { connection.player.mediaItems.map { it.mediaId } == eveningIds }

        open(menu)
        click("Edit")
        type("Playlist name", "Night Road")
        click("OK")
        // The rename replaces the only playlist's name.
        waitFor { rows("SELECT name FROM playlist") == listOf("Night Road") }

        open(menu)
        click("Download")
        // Download only records a started DownloadService request here, and its action asks to add
        // downloads.
        val request = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, request.action)

        open(menu)
        click("Delete")
        click("OK")
        waitFor { rows("SELECT id FROM playlist").isEmpty() }
        // Deleting the playlist removes its song mappings as well.
        assertEquals(emptyList<String>(), rows("SELECT songId FROM playlist_song_map"))
    }

    @Test
    fun aPlaylistWhoseSongsDownloadShowsThemDownloadingUntilTheyAreRemoved() {
        val road = localPlaylist("Road", songIds = eveningIds)
        val downloadUtil = musicService.service.mediaLibrarySessionCallback.downloadUtil
        // Downloads that wait for the device to charge stay queued.
        downloadUtil.downloadManager.requirements = Requirements(Requirements.DEVICE_CHARGING)
        host()
        val menu = @Composable { PlaylistMenu(road, screenScope, menuState::dismiss) }

        open(menu)
        click("Download")
        musicService.until {
            musicService.runStartedServices()
            // With the requirement unmet, each song gets an entry in the downloads map, one per
            // playlist song, without completing.
            downloadUtil.downloads.value.size == eveningIds.size
        }
        open(menu)
        // While downloads are pending the entry reads "Downloading". Clicking it asks for
        // confirmation, then removes them all.
        click("Downloading")
        click("OK")
        musicService.until {
            musicService.runStartedServices()
            downloadUtil.downloads.value.isEmpty()
        }
    }

    @Test
    fun aYouTubePlaylistMenuQueuesItsSongsAndSyncsItsLocalCopy() {
        val songs = runBlocking { YouTube.playlist("PLevening").getOrThrow().songs }
        host()
        val menu = @Composable { YouTubePlaylistMenu(evening, songs, screenScope, menuState::dismiss) }

        open(menu)
        click("Add to queue")
        // Add to queue uses the song list handed to the menu, in its order.
        compose.runOnIdle { assertEquals(eveningIds, connection.player.mediaItems.map { it.mediaId }) }

        open(menu)
        click("Sync")
        // Sync creates a single local playlist tied to the remote browse id and named after the
        // remote title.
        waitFor { rows("SELECT id FROM playlist WHERE browseId = 'PLevening'").size == 1 }
        waitFor { songsOf(rows("SELECT id FROM playlist")[0]) == eveningIds }
        assertEquals(listOf("Evening Drive"), rows("SELECT name FROM playlist"))
    }

    @Test
    fun anImportCreatesThePlaylistThenADuplicateIsUpdatedOrCreatedAnew() {
        val songs = runBlocking { YouTube.playlist("PLevening").getOrThrow().songs }
        host()
        val menu = @Composable { YouTubePlaylistMenu(evening, songs, screenScope, menuState::dismiss) }

        open(menu)
        // The first click opens the import dialog and the second confirms it, since the dialog's
        // button shares the entry's text.
        click("Import playlist")
        type("Playlist name", "Evening")
        click("Import playlist")
        waitFor { rows("SELECT name FROM playlist WHERE browseId = 'PLevening'") == listOf("Evening") }
        val imported = rows("SELECT id FROM playlist")[0]
        waitFor { songsOf(imported) == eveningIds }

        // The copy lost a song; updating it brings the playlist's songs back.
        runBlocking { database.query { clearPlaylist(imported) } }
        open(menu)
        click("Import playlist")
        click("Import playlist")
        // Importing a playlist already held offers Update, which refills the existing copy instead
        // of adding one.
        click("Update")
        waitFor { songsOf(imported) == eveningIds }

        open(menu)
        click("Import playlist")
        type("Playlist name", "Evening again")
        click("Import playlist")
        // Choosing to create the playlist anew makes a second local copy under the new name, with
        // the full song list.
        click("Create playlist")
        waitFor { rows("SELECT id FROM playlist WHERE name = 'Evening again'").size == 1 }
        waitFor { songsOf(rows("SELECT id FROM playlist WHERE name = 'Evening again'")[0]) == eveningIds }
    }

    @Test
    fun anImportOfNoSongsOrOfAPlaylistThatCannotLoadFailsAndCreatesNothing() {
        host()
        // Each pair is a playlist id and the toast expected when importing it: no songs, then a
        // playlist that fails to load.
        for ((id, message) in listOf("PLsilence" to "Import failed", "PLgone" to "Import failed: Unknown playlist PLgone")) {
            // The previous round's menu must be gone before another is opened.
            musicService.until { !menuState.isVisible }
            open { YouTubePlaylistMenu(PlaylistItem(id = id, title = id), emptyList(), screenScope, menuState::dismiss) }
            click("Import playlist")
            click("Import playlist")
            musicService.until { ShadowToast.getTextOfLatestToast() == message }
        }
        // Neither failed import leaves a playlist row behind.
        assertEquals(emptyList<String>(), rows("SELECT id FROM playlist"))
    }

    @Test
    fun aTagIsCreatedAndAssignedToAPlaylist() {
        val road = localPlaylist("Road")
        host()
        open { PlaylistMenu(road, screenScope, menuState::dismiss) }
        click("Manage tags")
        // Clicked twice: once on the menu entry, then on the first matching node that comes up
        // after it.
        click("Manage tags")
        compose.onNode(hasContentDescription("Add tag")).performClick()
        type("Tag name", "Night")
        // Several "Save" nodes are on screen, and the last one saves the new tag.
        compose.onAllNodesWithText("Save").onLast().performClick()
        // The tag is stored as soon as it is saved, before any playlist is assigned.
        waitFor { rows("SELECT name FROM tag") == listOf("Night") }
        click("OK")
        click("Night")
        click("Save")
        // The playlist ends up mapped to the only tag.
        waitFor { rows("SELECT tagId FROM playlist_tag_map WHERE playlistId = ?", road.id) == rows("SELECT id FROM tag") }
    }

    @Test
    fun tagsAreAssignedToSeveralPlaylistsAtOnceAndADeletedTagIsConfirmedFirst() {
        val road = localPlaylist("Road")
        val beach = localPlaylist("Beach")
        localPlaylist("Work")
        // A tag inserted directly, with a fixed id, so the dialog has one to assign.
        runBlocking { database.query { insert(TagEntity(id = "night", name = "Night")) } }
        host()
        open { TagsManagementDialog(menuState::dismiss) }
        click("Assign tags to playlists")
        click("Night")
        click("Road")
        click("Beach")
        click("Save")
        // Only the two chosen playlists get the tag, and ids are sorted on both sides so the order
        // of selection does not matter.
        waitFor { rows("SELECT playlistId FROM playlist_tag_map ORDER BY playlistId") == listOf(road.id, beach.id).sorted() }
        waitFor { compose.onAllNodes(hasContentDescription("Delete")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("Delete")).performClick()
        // Cancel must leave the tag in place, so Delete is pressed again below and confirmed.
        click("Cancel")
        compose.onNode(hasContentDescription("Delete")).performClick()
        click("OK")
        // Confirming deletes both the tag and all of its playlist mappings.
        waitFor { rows("SELECT id FROM tag UNION ALL SELECT tagId FROM playlist_tag_map").isEmpty() }
    }

    @Test
    fun aSeparatorSplitsACreditIntoArtistsWhenTheSongIsStored() {
        // Separators are stored one per line. Here they are "&" and "feat.".
        runBlocking { app.dataStore.edit { it[ArtistSeparatorsKey] = "&\nfeat." } }
        val song = SongItem(id = "duet", title = "Duet", artists = listOf(Artist(name = "Lumen Drift & Vela Quartet feat. Guest", id = "UClumen")), album = null)
        runBlocking { database.insert(song.toMediaMetadata()) }
        assertEquals(
            listOf("Lumen Drift", "Vela Quartet", "Guest"),
            rows("SELECT name FROM song_artist_map JOIN artist ON artist.id = artistId WHERE songId = 'duet' ORDER BY position"),
        )
        // Only the artist at position 0 keeps the credit's id.
        assertEquals(listOf("UClumen"), rows("SELECT artistId FROM song_artist_map WHERE position = 0"))
    }
}
