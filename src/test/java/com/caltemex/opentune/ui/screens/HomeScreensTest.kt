/*
 * Checks the home, explore, browse, history, stats and new-release screens of MainActivity, using
 * stored plays together with data from YouTube and AccountService. The songs list holds the songs
 * of two albums, fetched once for each test instance. play stores a song's metadata and then
 * records its plays at a chosen time, which lets a test place plays today, yesterday or months
 * back. Sections fill asynchronously, so each check polls the semantics tree through waitUntil or
 * musicService.until. The music service rule wraps the activity rule, so the player exists before
 * the activity does.
 */
package com.caltemex.opentune.ui.screens

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.datastore.preferences.core.edit
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.ShowHomeCategoryChipsKey
import com.caltemex.opentune.constants.SwipeSongToAddKey
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.utils.dataStore
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A window tall and wide enough that every section and the first items of each row are laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h3000dp")
class HomeScreensTest {
    /**
     * order = -2 makes this the outer rule, so the service is up before the activity launches and
     * is closed after it.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val database get() = compose.activity.database
    private val player get() = musicService.service.player
    /**
     * Fetches the songs of both albums at construction, blocking until they arrive. title(id)
     * looks up a title in this list and throws NoSuchElementException for an id that is not in it.
     */
    private val songs = runBlocking { listOf("MPnightglass", "MPopenstrings").flatMap { YouTube.album(it).getOrThrow().songs } }
    private fun title(id: String) = songs.first { it.id == id }.title

    // Each play is one event and one monthly count, as MusicService records them.
    private fun play(id: String, times: Int = 1, at: LocalDateTime = LocalDateTime.now()) = runBlocking {
        // The song row is stored before any play is recorded; every repeat records a playTime of
        // 2000 at the same timestamp.
        database.insert(songs.first { it.id == id }.toMediaMetadata())
        repeat(times) { database.recordPlay(id, playTime = 2000, timestamp = at) }
    }

    /**
     * useUnmergedTree also finds text nested inside merged clickable rows, which a merged search
     * would only see as part of the row.
     */
    private fun nodes(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true)

    /**
     * Reports true once at least one node matches, without failing when none does.
     */
    private fun SemanticsNodeInteractionCollection.exist() = fetchSemanticsNodes().isNotEmpty()

    /**
     * Clicks the node whose content description is the given string resource, such as the history,
     * search or stats button.
     */
    private fun open(label: Int) = compose.onNodeWithContentDescription(compose.activity.getString(label)).performClick()

    @Test
    fun storedPlaysFillTheHomeSectionsAndASpeedDialSongPlaysTheSpeedDialFromIt() {
        // Two songs are played now and one a month back, so every section named below has plays to
        // show.
        play("nightglass1", times = 3)
        play("nightglass2", times = 2)
        play("nightglass3", at = LocalDateTime.now().minusMonths(1))
        runBlocking {
            database.query { insert(PlaylistEntity(name = "Road trip")) }
            database.query { insert(songs.first { it.id == "openstrings1" }.toMediaMetadata().toSongEntity().copy(liked = true, likedDate = LocalDateTime.now())) }
        }
        // Road trip appearing shows that the home screen reflects the database; each section
        // heading must then be displayed.
        compose.waitUntil(5000) { nodes("Road trip").exist() }
        listOf(R.string.speed_dial, R.string.quick_picks, R.string.keep_listening, R.string.forgotten_favorites, R.string.liked_songs)
            .forEach { compose.onNodeWithText(compose.activity.getString(it)).assertIsDisplayed() }

        nodes(title("nightglass2")).onFirst().performClick()
        musicService.until { player.currentMediaItem?.mediaId == "nightglass2" }
        // Clicking a speed dial song plays it in a queue of all three songs, in id order, with
        // nightglass2 as the current item.
        assertEquals(listOf("nightglass1", "nightglass2", "nightglass3"), player.mediaItems.map { it.mediaId })
    }

    @Test
    fun aSongOfAHomePageSectionPlaysItsRadioAndBringsSimilarRecommendations() {
        compose.waitUntil(5000) { nodes("Featured playlists").exist() }
        nodes("First Position").onFirst().performClick()
        // More than one item means the song was queued together with its radio, not on its own.
        musicService.until { player.currentMediaItem?.mediaId == "openstrings1" && player.mediaItemCount > 1 }
        // The song joins the plays once it has played; the songs played most lately seed the recommendations.
        musicService.until { nodes(compose.activity.getString(R.string.similar_to)).exist() }
    }

    @Test
    fun aCategoryChipShowsItsSectionAloneAndTheSettingHidesTheChips() {
        // Chips are the selectable nodes, and the section title with the same text is not
        // selectable, which is what tells the two apart.
        fun chip(text: String) = compose.onAllNodes(hasText(text) and isSelectable())
        fun featured() = compose.onAllNodes(hasText("Featured playlists") and !isSelectable()).exist()
        // The chip shows its section alone, which hides Featured playlists; turning
        // ShowHomeCategoryChipsKey off removes the chips and brings that section back.
        compose.waitUntil(5000) { chip("Vela Quartet").exist() && featured() }
        chip("Vela Quartet").onFirst().performClick()
        compose.waitUntil(5000) { !featured() }
        compose.onAllNodesWithText("Pizzicato Rain").onFirst().assertIsDisplayed()
        runBlocking { compose.activity.dataStore.edit { it[ShowHomeCategoryChipsKey] = false } }
        compose.waitUntil(5000) { !chip("Vela Quartet").exist() && featured() }
    }

    @Test
    fun theSignedInAccountsPlaylistsShowOnHomeAndOpenTheirPage() {
        runBlocking {
            // Signs in and stores the returned cookie under InnerTubeCookieKey; getOrThrow fails
            // the test if sign-in fails.
            val cookie = AccountService.signIn("ada@example.com", "secret").getOrThrow()
            compose.activity.dataStore.edit { it[InnerTubeCookieKey] = cookie }
        }
        compose.waitUntil(5000) { nodes(compose.activity.getString(R.string.account)).exist() }
        // The account's section comes before the home page's featured playlists.
        nodes("Evening Drive").onFirst().performClick()
        // Ferry Lights is a song of that playlist and shows once its page has loaded.
        compose.waitUntil(10_000) { nodes("Ferry Lights").exist() }
    }

    @Test
    fun theExploreTabShowsNewReleasesAndItsTitleOpensThemAll() {
        compose.onNodeWithText(compose.activity.getString(R.string.explore)).performClick()
        compose.waitUntil(5000) { nodes("Lanterns").exist() }
        nodes(compose.activity.getString(R.string.new_release_albums)).onFirst().performClick()
        // The back button is what shows that the title's click opened the full new-releases page.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription(compose.activity.getString(R.string.back_button_desc)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aHomeSectionTitleOpensItsBrowsePage() {
        compose.waitUntil(5000) { nodes("Vela Quartet").exist() }
        // The non-selectable node is the section title, not the chip of the same name.
        compose.onAllNodes(hasText("Vela Quartet") and !isSelectable()).onFirst().performClick()
        compose.waitUntil(5000) { nodes("Songs").exist() }
        compose.onNodeWithText("Albums").assertIsDisplayed()
        compose.onNodeWithText("Pizzicato Rain").assertIsDisplayed()
        // An unknown browse id shows the no results text instead of a page.
        compose.runOnIdle { Navigation.findNavController(compose.activity, android.R.id.content).navigate("browse/unknown") }
        compose.waitUntil(5000) { nodes(compose.activity.getString(R.string.no_results_found)).exist() }
    }

    @Test
    fun historyListsPlaysNewestFirstByDayItsSearchFiltersThemAndASwipedSongIsQueued() {
        // One play yesterday and one today, so the history splits them under two day headings.
        play("nightglass1", at = LocalDateTime.now().minusDays(1))
        play("openstrings2")
        open(R.string.history)
        compose.waitUntil(5000) { nodes("Pizzicato Rain").exist() }
        val shown = listOf(R.string.today, R.string.yesterday).map { compose.activity.getString(it) } + listOf("Pizzicato Rain", "Nightglass")
        val tops = shown.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // Read from the top, the expected order is Today, Pizzicato Rain, Yesterday, Nightglass;
        // with tops listed as [Today, Yesterday, Pizzicato Rain, Nightglass], sorting them has to
        // give indices 0, 2, 1, 3.
        assertEquals(tops.sorted(), listOf(tops[0], tops[2], tops[1], tops[3]))

        open(R.string.search)
        // Searching the history keeps only matching rows, so lumen hides Pizzicato Rain and keeps
        // Nightglass.
        compose.onNode(hasSetTextAction()).performTextInput("lumen")
        compose.waitUntil(5000) { !nodes("Pizzicato Rain").exist() }
        compose.onNodeWithText("Nightglass").assertIsDisplayed()
        // With SwipeSongToAddKey on, a right swipe adds the row's song to the queue, which then
        // holds only nightglass1.
        runBlocking { compose.activity.dataStore.edit { it[SwipeSongToAddKey] = true } }
        compose.onNodeWithText("Nightglass").performTouchInput { swipeRight() }
        musicService.until { player.mediaItems.map { it.mediaId } == listOf("nightglass1") }
        // The player is only touched on the UI thread.
        compose.runOnUiThread { player.clearMediaItems() }

        // A row's menu removes its play.
        compose.onNodeWithText("Nightglass").performTouchInput { longClick() }
        compose.waitUntil(5000) { nodes("Remove from history").exist() }
        nodes("Remove from history").onFirst().performClick()
        compose.waitUntil(5000) { !nodes("Nightglass").exist() }
    }

    @Test
    fun statsCountThePlaysOfTheChosenPeriod() {
        // This month, nightglass1 is played three times and openstrings1 once; openstrings3's five
        // plays are two months back and count only under All time.
        play("nightglass1", times = 3)
        play("openstrings1")
        play("openstrings3", times = 5, at = LocalDateTime.now().minusMonths(2))
        // An album joins the library elsewhere; here it is written straight to the file.
        val path = compose.activity.getDatabasePath(InternalDatabase.DB_NAME).path
        // Flags 0 opens the file read-write; the row's id is the album the nightglass songs were
        // fetched from, and the stats then show it with nightglass1's three plays.
        SQLiteDatabase.openDatabase(path, null, 0).use {
            it.execSQL("INSERT INTO album (id, title, songCount, duration, lastUpdateTime) VALUES ('MPnightglass', 'Nightglass album', 3, 9, 0)")
        }
        open(R.string.stats)
        compose.waitUntil(5000) { nodes("3 times").exist() }
        assertEquals(listOf("Nightglass", "3 times"), rowTexts("Nightglass"))
        assertEquals(listOf("First Position", "1 time"), rowTexts("First Position"))
        assertEquals(listOf("Nightglass album", "3 times"), rowTexts("Nightglass album"))
        assertEquals(listOf("Lumen Drift", "3 times"), rowTexts("Lumen Drift"))
        // Cadenza has only the older plays, so the default period leaves it out.
        assertEquals(false, nodes("Cadenza").exist())

        compose.onNodeWithText(compose.activity.getString(R.string.all_time)).performClick()
        compose.waitUntil(5000) { nodes("Cadenza").exist() }
        assertEquals(listOf("Cadenza", "5 times"), rowTexts("Cadenza"))
    }

    // A row's title and subtitle, as one clickable node.
    private fun rowTexts(title: String) =
        compose.onAllNodesWithText(title).onFirst().fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }

    @Test
    fun newReleasesListTheLatestAlbumsFirst() {
        open(R.string.new_release_albums)
        compose.waitUntil(5000) { nodes("Lanterns").exist() }
        val tops = listOf("Lanterns", "Tidewater", "Crossings").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot }
        // The key top * 10000 + left orders nodes by row, then by column, so the albums must read
        // left to right and then down; a node at top 0, left 500 sorts before one at top 1, left
        // 0, since 500 < 10000.
        assertEquals(tops.sortedBy { it.top * 10_000 + it.left }, tops)
    }
}
