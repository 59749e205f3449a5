/*
 * Launches MainActivity itself through ActivityScenario, after writing preferences to the app's
 * DataStore. This lets each test set the opening tab, the default library chip, the sign-in cookie
 * and any extra preference before the first composition. createEmptyComposeRule launches nothing
 * and only queries whichever activity is running. start returns the activity captured in
 * onActivity, and close in @After shuts the scenario, so every test has to call start before it
 * ends.
 */
package com.caltemex.opentune.ui.screens.library

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.constants.AlbumFilterKey
import com.caltemex.opentune.constants.ArtistSortTypeKey
import com.caltemex.opentune.constants.DefaultLibraryChipKey
import com.caltemex.opentune.constants.DefaultOpenTabKey
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.LibraryFilter
import com.caltemex.opentune.constants.SelectedYtmPlaylistsKey
import com.caltemex.opentune.constants.ShowTopPlaylistKey
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.ui.screens.settings.NavigationTab
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context lets the DataStore be written before any activity exists.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun close() = scenario.close()

    /**
     * Stores the cookie returned by AccountService.signIn under InnerTubeCookieKey; getOrThrow
     * fails the test if sign-in fails.
     */
    private fun signIn() = runBlocking {
        val cookie = AccountService.signIn("ada@example.com", "secret").getOrThrow()
        app.dataStore.edit { it[InnerTubeCookieKey] = cookie }
    }

    // The app opens on the Library tab with the given default chip, signed in; each screen syncs
    // the account's library as it opens.
    private fun start(chip: LibraryFilter, signedIn: Boolean = true, preferences: (MutablePreferences) -> Unit = {}): MainActivity {
        // Sign-in and preferences are written before the launch so that the first composition
        // already reads them; preferences runs last and can override the tab or chip.
        if (signedIn) signIn()
        runBlocking {
            app.dataStore.edit {
                it[DefaultOpenTabKey] = NavigationTab.LIBRARY.name
                it[DefaultLibraryChipKey] = chip.name
                preferences(it)
            }
        }
        lateinit var activity: MainActivity
        // onActivity blocks until the action has run, so activity is assigned before it is
        // returned.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    /**
     * Waits for up to 20 seconds until any node carries the text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Gives the node's y position in root coordinates, so a smaller value means higher on screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun theDefaultChipOpensItsKindAndClosingItShowsTheWholeLibrary() {
        // The selected account playlist is synced but stays hidden while the Albums chip is on;
        // clicking the chip clears it, and the whole library, playlists included, appears.
        start(LibraryFilter.ALBUMS) { it[SelectedYtmPlaylistsKey] = setOf("PLevening") }
        waitFor("Open Strings")
        compose.onNodeWithText("Evening Drive").assertDoesNotExist()

        compose.onNodeWithText("Albums").performClick()
        waitFor("Evening Drive")
        compose.onNodeWithText("Playlists").assertIsDisplayed()
    }

    @Test
    fun aSortChosenInTheMenuIsStoredAndOrdersTheList() {
        start(LibraryFilter.ARTISTS)
        waitFor("Vela Quartet")
        compose.onNodeWithText("Date added").performClick()
        compose.onNodeWithText("Name").performClick()

        // After choosing Name, the artists must read Vela Quartet, Lumen Drift, Harbor Lights from
        // the top, and NAME must be stored under ArtistSortTypeKey.
        compose.waitUntil { top("Vela Quartet") < top("Lumen Drift") && top("Lumen Drift") < top("Harbor Lights") }
        assertEquals("NAME", runBlocking { app.dataStore.data.first()[ArtistSortTypeKey] })
    }

    @Test
    fun anUnknownStoredSortReadsAsTheDefault() {
        // A stored value that names no sort type is read as the default, which shows as Date
        // added.
        start(LibraryFilter.ARTISTS) { it[ArtistSortTypeKey] = "POPULARITY" }
        waitFor("Vela Quartet")
        compose.onNodeWithText("Date added").assertIsDisplayed()
    }

    @Test
    fun aFilterWithNothingInItShowsThePlaceholder() {
        // AlbumFilterKey LIKED keeps only liked albums.
        val database = start(LibraryFilter.ALBUMS) { it[AlbumFilterKey] = "LIKED" }.database
        // The synced albums are in the library, none of them liked.
        compose.waitUntil(20_000) { runBlocking { database.albums(liked = false).first() }.isNotEmpty() }
        // Synced albums exist but none is liked, so the placeholder shows and no album is listed.
        compose.onNodeWithText("No albums in your library").assertIsDisplayed()
        compose.onNodeWithText("Open Strings").assertDoesNotExist()
    }

    @Test
    fun aShortcutTurnedOffInTheSettingsIsHidden() {
        // With ShowTopPlaylistKey off, My top is hidden while the Liked songs shortcut still
        // shows.
        start(LibraryFilter.PLAYLISTS) { it[ShowTopPlaylistKey] = false }
        waitFor("Liked songs")
        compose.onNodeWithText("My top").assertDoesNotExist()
    }

    @Test
    fun theSongsScreenSyncsTheSignedInAccountsLikedSongsIntoTheLibrary() {
        val activity = start(LibraryFilter.SONGS, signedIn = false)
        val database = activity.database
        // While signed out, syncing stores no liked songs.
        runBlocking { activity.syncUtils.syncLikedSongs() }
        assertEquals(emptyList<Any>(), runBlocking { database.songs(liked = true).first() })

        signIn()
        // The first click clears the Songs chip and the second selects it again, which reopens the
        // songs screen now that a cookie is stored.
        compose.onNodeWithText("Songs").performClick()
        compose.onNodeWithText("Songs").performClick()
        // The expected liked ids come from YouTube with the stored cookie; !! throws if no cookie
        // was written.
        val liked = runBlocking { YouTube.likedSongs(app.dataStore.data.first()[InnerTubeCookieKey]!!).getOrThrow() }.map { it.id }.toSet()
        compose.waitUntil(20_000) { runBlocking { database.songs(liked = true).first() }.size == liked.size }
        val songs = runBlocking { database.songs(liked = true).first() }
        assertEquals(liked, songs.map { it.id }.toSet())
        // Every synced song must be in the library and have at least one artist.
        assertEquals(emptyList<String>(), songs.filter { it.song.inLibrary == null || it.artists.isEmpty() }.map { it.id })
        waitFor(songs.last().song.title)
    }
}
