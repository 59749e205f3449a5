/*
 * Tests the player, storage and debug settings screens with a running music service. The player
 * tests choose or seed the stream client and audio quality, then play a song and read the sample
 * rate of the format the player receives. The storage test fills the player cache through Media3's
 * CacheWriter and clears it from the screen. The debug test lists, filters and copies GlobalLog
 * entries, then long-presses Back.
 */
package com.caltemex.opentune.ui.screens.settings

import android.app.Application
import android.content.ClipboardManager
import android.util.Log
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.constants.AudioQualityKey
import com.caltemex.opentune.constants.PlayerStreamClientKey
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.utils.GlobalLog
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerStorageDebugSettingsTest {
    /**
     * Order -2 wraps the compose rule, so the service is up before the activity launches.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The application context reads the same DataStore that the activity writes.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use looks up the controller of the current activity.
     */
    private val navController get() = Navigation.findNavController(compose.activity, android.R.id.content)

    private fun open(route: String) = compose.runOnUiThread { navController.navigate(route) }

    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { app.dataStore.data.first()[key] }

    /**
     * Scrolling is tried but its failure is ignored, so nodes with no scrolling parent, such as
     * dialog items, still get clicked.
     */
    private fun click(text: String) = compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    // The song's stream format reaches the player as its sample rate.
    private fun playedSampleRate(videoId: String): Int {
        // The song is picked by id from the album; first throws when no song has that id.
        val song = runBlocking { YouTube.album("MPnightglass").getOrThrow().songs.first { it.id == videoId } }
        compose.runOnUiThread { musicService.service.playQueue(ListQueue(listOf(song.toMediaItem()))) }
        // audioFormat stays null until a track's format has reached the player.
        musicService.until { musicService.service.player.audioFormat != null }
        return musicService.service.player.audioFormat!!.sampleRate
    }

    @Test
    fun aQualityAndAClientChosenPersistAndChooseTheNextStream() {
        open("settings/player")
        click("Player stream client")
        click("YouTube Music web")
        compose.onNodeWithText("Offers the highest bitrates").assertDoesNotExist()
        click("Audio quality")
        click("Max")
        // The choices are stored as names: YouTube Music web as "WEB_REMIX" and Max as "MAX"; both
        // are polled in one wait.
        compose.waitUntil(timeoutMillis = 5_000) { stored(PlayerStreamClientKey) == "WEB_REMIX" && stored(AudioQualityKey) == "MAX" }
        // The setting's summary now shows the chosen client.
        compose.onNodeWithText("YouTube Music web").assertExists()
        // A playback switch reaches the running service; with a song loaded it shows above the mini player.
        compose.runOnUiThread { musicService.service.playQueue(ListQueue(listOf(MediaMetadata("nightglass2", "Low Tide Radio", emptyList()).toMediaItem())), false) }
        click("Skip silence")
        // The toggle has to reach the service's own player, not only the stored preference.
        musicService.until { musicService.service.player.skipSilenceEnabled }
        // The web client's best format: the tone at 16000 samples a second.
        assertEquals(16000, playedSampleRate("nightglass1"))
    }

    @Test
    fun anUnknownStoredClientIsAndroidVrAndHighStopsBelowMax() {
        runBlocking {
            app.dataStore.edit {
                // "IOS" is a client name that the screen shows as Android VR; with HIGH quality
                // this song must play at 8000 samples a second.
                it[PlayerStreamClientKey] = "IOS"
                it[AudioQualityKey] = "HIGH"
            }
        }
        open("settings/player")
        compose.onNodeWithText("Android VR").assertExists()
        assertEquals(8000, playedSampleRate("nightglass2"))
    }

    @Test
    fun clearingTheSongCacheEmptiesIt() {
        // The cache comes from the activity's downloadUtil, the same one the storage screen
        // measures.
        val playerCache = compose.activity.downloadUtil.playerCache
        val url = runBlocking { YouTube.stream("nightglass1").getOrThrow() }
        // CacheWriter reads the whole stream into the cache under the key "nightglass1"; the two
        // nulls leave it without a temporary buffer and without a progress listener, and cache()
        // blocks until it finishes.
        CacheWriter(
            CacheDataSource(playerCache, DefaultDataSource.Factory(app).createDataSource()),
            DataSpec.Builder().setUri(url).setKey("nightglass1").build(),
            null,
            null,
        ).cache()
        open("settings/storage")
        // Exactly one "96 kB used" line, the cached stream as the screen formats it, must show
        // before the cache is cleared.
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText("96 kB used").fetchSemanticsNodes().size == 1 }
        click("Clear song cache")
        // Clearing needs a confirmation.
        click("OK")
        // The song cache's and the downloads'.
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText("0 B used").fetchSemanticsNodes().size == 2 }
        // The cache must end with no keys at all.
        assertEquals(emptySet<String>(), playerCache.keys)
    }

    @Test
    fun aLogEntryIsListedFilteredByLevelAndCopied() {
        // One warning and one error are logged before the screen opens.
        GlobalLog.append(Log.WARN, "Test", "The stream is slow")
        GlobalLog.append(Log.ERROR, "Test", "The stream failed")
        // Settings is opened first, so the debug screen sits above it; the long press on Back
        // later must still land on home.
        open("settings")
        open("settings/debug")
        // The Warning filter must hide the error entry.
        click("Warning")
        compose.onNodeWithText("The stream failed").assertDoesNotExist()
        click("The stream is slow")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Copying appends "Copied to clipboard" to GlobalLog, so waiting for that entry as the
        // last one orders the clipboard read after the copy.
        compose.waitUntil(timeoutMillis = 5_000) { GlobalLog.entries.value.last().message == "Copied to clipboard" }
        // Only the end of the copied text is checked: level, tag and message.
        assertEquals(true, clipboard.primaryClip!!.getItemAt(0).text.endsWith("Warning/Test: The stream is slow"))

        // A long press on Back must return to the home route, not to settings.
        compose.onNodeWithContentDescription("Back").performTouchInput { longClick() }
        compose.runOnIdle { assertEquals("home", navController.currentDestination?.route) }
    }
}
