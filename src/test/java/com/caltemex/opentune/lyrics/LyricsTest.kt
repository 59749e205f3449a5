/*
 * Drives lyrics end to end on a running MusicService: fetching and storing through the service's
 * lyrics helper, fetching ahead for the queue, and the Lyrics composable with line highlighting,
 * seeking, romanization, word timing and its menu. MusicServiceRule supplies the service and its
 * database; store writes a song with lyrics, and showLyricsOf launches MainActivity, replaces its
 * content with Lyrics and BottomSheetMenu, and queues the song paused. Screen checks poll the
 * semantics tree through waitFor, which also flushes snapshot changes, and click waits for its
 * node before tapping. After each test the activity is closed and the show-lyrics preference is
 * removed.
 */
package com.caltemex.opentune.lyrics

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.MainThreadContext
import com.caltemex.opentune.constants.LyricsV2Key
import com.caltemex.opentune.constants.showLyricsKey
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.ui.component.BottomSheetMenu
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.Lyrics
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.theme.OpenTuneTheme
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class LyricsTest {
    /**
     * Order -2 puts this rule outside the compose rule, so the service is up before compose starts
     * and stays up until compose has finished.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    // Composition coroutines resume on the main thread, as on a device (see the Launcher).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainThreadContext())

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Getters, so the service is looked up when used, after the rule has run, and not when the
     * test instance is built.
     */
    private val service get() = musicService.service
    private val database get() = service.database
    /**
     * Provided as LocalMenuState and passed to BottomSheetMenu, so a menu that Lyrics opens is
     * shown in the sheet.
     */
    private val menuState = MenuState()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
        // Removed so the preference a test turns on is unset again for the next test.
        runBlocking { app.dataStore.edit { it.remove(showLyricsKey) } }
    }

    /**
     * Songs in album order; getOrThrow fails the test if the album cannot be loaded.
     */
    private fun catalog(albumId: String) = runBlocking { YouTube.album(albumId).getOrThrow().songs }

    private fun stored(id: String) = runBlocking { database.lyrics(id).first()?.lyrics }

    /**
     * The song row goes in first, then its lyrics are upserted under the song's id.
     */
    private fun store(song: SongItem, lyrics: String) = runBlocking {
        database.insert(song.toMediaMetadata())
        database.query { upsert(LyricsEntity(song.id, lyrics)) }
    }

    // The lyrics view as the player shows it, in the app's activity, while the song is queued paused.
    private fun showLyricsOf(song: SongItem) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        var activity: MainActivity? = null
        scenario!!.onActivity { activity = it }
        // playerConnection stays null until the activity is connected to the service, and the
        // composition below needs it.
        musicService.until { activity!!.playerConnection != null }
        scenario!!.onActivity {
            // Replaces the activity's UI with only the lyrics view and the menu, supplying the
            // database, player connection and menu state they read.
            it.setContent {
                OpenTuneTheme {
                    CompositionLocalProvider(
                        LocalDatabase provides it.database,
                        LocalPlayerConnection provides it.playerConnection,
                        LocalMenuState provides menuState,
                    ) {
                        Lyrics()
                        BottomSheetMenu(menuState)
                    }
                }
            }
        }
        // Queued with playWhenReady false, so the position moves only when a test seeks.
        compose.runOnIdle { service.playQueue(ListQueue(listOf(song.toMediaItem())), playWhenReady = false) }
    }

    /**
     * Also matches content descriptions, so icons such as "More options" can be found by label.
     */
    private fun node(text: String) = hasText(text, substring = true) or hasContentDescription(text)

    // Room's answers reach the screen once applied (the app's snapshot manager may belong to an earlier test's activity).
    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        Snapshot.sendApplyNotifications()
        compose.onAllNodes(node(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        // Taps only the first match, since the same text may appear in more than one node.
        compose.onAllNodes(node(text))[0].performClick()
    }

    @Test
    fun lyricsAreFetchedOnceAndStoredAndOfflineOnlyTheStoredCopyIsUsed() = runBlocking {
        // Only the album's first two songs are used; the second is kept for the offline case.
        val (first, second) = catalog("MPnightglass").map { it.toMediaMetadata() }
        val helper = service.lyricsHelper
        // The first request fetches word-timed lines and also stores them under the song's id.
        val lyrics = helper.getLyrics(database, first)!!.lyrics
        assertEquals("[00:00.00]<00:00.00>Nightglass <00:00.10>in <00:00.20>the <00:00.30>evening <00:00.40>light <00:00.50>", lyrics.lines()[0])
        assertEquals(lyrics, stored(first.id))
        // Overwriting the stored copy shows that later requests read the store before asking any
        // provider.
        database.query { upsert(LyricsEntity(first.id, "[00:00.00]Mine")) }
        assertEquals("[00:00.00]Mine", helper.getLyrics(database, first)!!.lyrics)
        // No provider has it: that is stored, so that it isn't asked again.
        val unknown = MediaMetadata("unknown1", "No Such Song", listOf(MediaMetadata.Artist(null, "Nobody")))
        assertEquals(LYRICS_NOT_FOUND, helper.getLyrics(database, unknown)!!.lyrics)

        // With no active network, a song with nothing stored gives null and nothing is written,
        // while the stored song is still served.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertNull(helper.getLyrics(database, second))
        assertNull(stored(second.id))
        assertEquals("[00:00.00]Mine", helper.getLyrics(database, first)!!.lyrics)
    }

    @Test
    fun whileLyricsShowThePlayingAndTheNextSongsGetTheirLyrics() {
        val songs = catalog("MPnorthbound")
        service.playQueue(ListQueue(songs.map { it.toMediaItem() }), playWhenReady = false)
        // All three songs must be in the player, and a further second passes with lyrics hidden,
        // so nothing has been fetched for the next song yet.
        musicService.until { service.player.mediaItemCount == 3 }
        musicService.idle(java.time.Duration.ofSeconds(1))
        assertNull(stored(songs[1].id))

        // Once lyrics are shown, every queued song gets lyrics stored, not only the one playing.
        runBlocking { app.dataStore.edit { it[showLyricsKey] = true } }
        musicService.until { songs.all { stored(it.id) != null } }
        assertEquals("[00:00.00]Ferry Lights in the evening light", stored(songs[1].id)!!.lines()[0])
    }

    @Test
    fun theLineThatPlaysIsHighlightedATapSeeksAndJapaneseAndKoreanLinesAreRomanized() {
        val song = catalog("MPlanterns").first()
        store(song, "[00:00.00]Lanterns in the evening light\n[00:01.00]提灯の光が揺れる\n[00:02.00]등불이 켜지면")
        showLyricsOf(song)
        waitFor("Lanterns in the evening light")
        compose.onNodeWithText("Lanterns in the evening light").assertIsSelected()

        // At 1.5 s the line starting at 00:01.00 is current, since the next one starts at
        // 00:02.00.
        compose.runOnIdle { service.player.seekTo(1_500) }
        compose.onNodeWithText("提灯の光が揺れる").assertIsSelected()
        waitFor("chouchin no hikari ga yureru")

        // Tapping the Korean line seeks to its start, 00:02.00, which is why the position must
        // read 2_000 ms.
        click("등불이 켜지면")
        compose.onNodeWithText("등불이 켜지면").assertIsSelected()
        assertEquals(2_000, compose.runOnIdle { service.player.currentPosition })
        waitFor("deungburi kyeojimyeon")
    }

    @Test
    fun withLyricsV2TheLinePlayingIsHighlightedWordByWord() {
        val song = catalog("MPlanterns").first()
        store(song, "[00:00.00]<00:00.00>Lanterns <00:00.50>glow")
        showLyricsOf(song)
        waitFor("Lanterns glow")
        // Counts the span styles in the line's text: one per styled word, so the two timed words
        // give 2.
        fun styledWords() = compose.onNodeWithText("Lanterns glow").fetchSemanticsNode().config[SemanticsProperties.Text][0].spanStyles.size
        // Without LyricsV2Key the line is plain text with no spans.
        assertEquals(0, styledWords())
        runBlocking { app.dataStore.edit { it[LyricsV2Key] = true } }
        compose.waitUntil(5000) { styledWords() == 2 }
    }

    @Test
    fun theMenuEditsTheLyricsAndStoresTheSearchResultChosen() {
        val song = catalog("MPnorthbound").first()
        store(song, "Old line")
        showLyricsOf(song)
        waitFor("Old line")

        click("More options")
        click("Edit")
        // The edit field is found by its "Lyrics" label and set-text action, and OK stores its
        // content.
        compose.onNode(hasSetTextAction() and hasText("Lyrics")).performTextReplacement("[00:00.00]Edited line")
        click("OK")
        waitFor("Edited line")
        assertEquals("[00:00.00]Edited line", stored(song.id))

        click("More options")
        click("Search lyrics")
        click("Search online")
        // Robolectric records the web-search intent instead of opening it, so its query text can
        // be compared exactly.
        val search = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH to "Harbor Lights Northbound lyrics", search.action to search.getStringExtra("query"))
        click("Search lyrics")
        click("OK")
        // Choosing a search result replaces the edited lyrics; the stored second line shows the
        // result's own timing.
        click("I keep on hearing Northbound")
        waitFor("Hold on to Northbound")
        assertEquals("[00:00.50]I keep on hearing Northbound", stored(song.id)!!.lines()[1])
    }
}
