/*
 * Drives the app's main activity under Robolectric with native drawing, against a music service
 * held by a rule, and checks the mini player, the expanded sheet, its queue and its look settings.
 * Most tests queue the three-song album with queueAlbum, open the sheet with expand, then act
 * through the Compose rule and wait on the service's player with musicService.until. Look settings
 * are written straight to the activity's DataStore by store. Their effect is read back as a window
 * pixel, often at a point that middle places below the sheet's collapse action. Each look check
 * compares a pixel before and after a change rather than against a fixed colour.
 */
package com.caltemex.opentune.ui.player

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.CropThumbnailToSquareKey
import com.caltemex.opentune.constants.CustomizedBackgroundKey
import com.caltemex.opentune.constants.HidePlayerThumbnailKey
import com.caltemex.opentune.constants.NewMiniPlayerDesignKey
import com.caltemex.opentune.constants.PlayerBackgroundStyleKey
import com.caltemex.opentune.constants.PlayerButtonsStyleKey
import com.caltemex.opentune.constants.SliderStyleKey
import com.caltemex.opentune.constants.SwipeSensitivityKey
import com.caltemex.opentune.extensions.mediaItems
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.together.TogetherRoomSettings
import com.caltemex.opentune.together.TogetherSessionState.Hosting
import com.caltemex.opentune.utils.dataStore
import java.time.Duration
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A phone's screen, where the player has room for its artwork.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PlayerTest {
    /**
     * Order -2 makes this rule wrap the Compose rule, so the service exists before MainActivity is
     * launched and is torn down after it.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    /**
     * Launches MainActivity for each test; its activity provides the strings, the DataStore and
     * the window that the helpers below read.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read goes through the rule's current service instead of holding one player
     * object.
     */
    private val player get() = musicService.service.player

    /**
     * Strings resolve through the activity, so they match the texts and descriptions the UI shows
     * under the test's configuration.
     */
    private fun string(id: Int) = compose.activity.getString(id)

    // Nightglass, Low Tide Radio and Paper Moons, loaded paused; each stops at its end.
    private fun album() = ListQueue(runBlocking { YouTube.album("MPnightglass").getOrThrow().songs }.map { it.toMediaItem() })

    /**
     * Queues the album paused and blocks until all three items are in the player, so index checks
     * in the tests start from item 0.
     */
    private fun queueAlbum() {
        musicService.service.playQueue(album(), playWhenReady = false)
        // Set after playQueue, on the player that call filled; once playback reaches a song's end
        // it pauses there instead of moving the index a test asserts on.
        player.pauseAtEndOfMediaItems = true
        musicService.until { player.mediaItemCount == 3 }
    }

    /**
     * Clicks the last node showing the first song's title to open the sheet, then waits for it to
     * settle so later lookups find the sheet's nodes.
     */
    private fun expand() {
        compose.onAllNodesWithText("Nightglass").onLast().performClick()
        compose.waitForIdle()
    }

    /**
     * Writes one preference and blocks until the edit is stored; the UI picks it up on a later
     * frame, so callers poll with musicService.until.
     */
    private fun <T> store(key: Preferences.Key<T>, value: T) = runBlocking { compose.activity.dataStore.edit { it[key] = value } }

    // The window's pixel as it is drawn now.
    private fun pixel(at: Offset): Int {
        // Lets pending recomposition and layout finish first; otherwise the bitmap may show the
        // previous state.
        compose.waitForIdle()
        val window = compose.activity.window.decorView
        // A full-window bitmap the decor view draws into, so any window point can be read; the
        // offset is in window pixels and is truncated to whole pixels.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        return bitmap.getPixel(at.x.toInt(), at.y.toInt())
    }

    // A point of the player's middle, dp below its top actions, at x (a fraction of the width).
    private fun middle(dp: Int, x: Float = 0.5f): Offset {
        // The collapse action sits among the sheet's top actions; its bottom edge is the zero line
        // for dp.
        val collapse = string(R.string.m3c_bottom_sheet_collapse_description)
        val top = compose.onNodeWithContentDescription(collapse).fetchSemanticsNode().boundsInWindow.bottom
        // dp is scaled by the density; at a density of 2, middle(150) lies 300 px below that edge,
        // half way across by default.
        return Offset(compose.activity.window.decorView.width * x, top + dp * compose.density.density)
    }

    @Test
    fun theMiniPlayerShowsTheSongAndASwipeSkipsToTheNext() {
        queueAlbum()
        compose.onAllNodesWithText("Lumen Drift").onLast().assertIsDisplayed()
        // Swiping the title left moves to the next item; index 1 is Low Tide Radio, whose title
        // must then show.
        compose.onAllNodesWithText("Nightglass").onLast().performTouchInput { swipeLeft() }
        musicService.until { player.currentMediaItemIndex == 1 }
        compose.onAllNodesWithText("Low Tide Radio").onLast().assertIsDisplayed()
    }

    @Test
    fun theSheetPlaysAndPauses() {
        queueAlbum()
        // The three-second song repeats, so that it is still playing when pause is clicked.
        player.pauseAtEndOfMediaItems = false
        player.repeatMode = Player.REPEAT_MODE_ONE
        expand()
        // Play and pause share one button whose description changes only once the player plays, so
        // the pause lookup can only succeed after isPlaying.
        compose.onNodeWithContentDescription(string(R.string.media3_controls_play_description)).performClick()
        musicService.until { player.isPlaying }
        compose.onNodeWithContentDescription(string(R.string.media3_controls_pause_description)).performClick()
        // Checked straight after the click, with no waiting, on the flag the pause request clears.
        assertFalse(player.playWhenReady)
    }

    @Test
    fun aSongThatFailsShowsItsErrorAndARetryLoadsItAgain() {
        val song = MediaMetadata(id = "missing", title = "Missing", artists = emptyList())
        musicService.service.playQueue(ListQueue(listOf(song.toMediaItem())), playWhenReady = false)
        // Loading the unknown id must leave an error on the player; a Duration of 100 ms is passed
        // to until.
        musicService.until(Duration.ofMillis(100)) { player.playerError != null }
        // Clicking the title opens the sheet, where the retry button is found.
        compose.onNodeWithText("Missing").performClick()
        // The listener is added only after the error, so every state it records follows the retry;
        // buffering first shows the item is being loaded again.
        val states = mutableListOf<Int>()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                states += playbackState
            }
        })
        compose.onNodeWithText(string(R.string.retry)).performClick()
        assertEquals(Player.STATE_BUFFERING, states.first())
    }

    @Test
    fun theSleepTimerDialogStartsTheServicesTimer() {
        queueAlbum()
        expand()
        compose.onNodeWithContentDescription(string(R.string.sleep_timer)).performClick()
        // Thirty minutes must be the dialog's starting value, which OK accepts unchanged.
        compose.onNodeWithText("30 minutes").assertIsDisplayed()
        compose.onNodeWithText(string(android.R.string.ok)).performClick()
        val timer = musicService.service.sleepTimer
        // The trigger time must lie within a minute of now plus 30 × 60,000 ms.
        assertTrue(abs(timer.triggerTime - System.currentTimeMillis() - 30 * 60_000) < 60_000)
        // A remaining time starting with 29: shows once the countdown has started.
        compose.onNodeWithText("29:", substring = true).assertIsDisplayed()
    }

    @Test
    fun theButtonsStyleColoursThePlayButtonAndAnUnknownStyleReadsAsTheDefault() {
        queueAlbum()
        expand()
        val play = string(R.string.media3_controls_play_description)
        // The colour near the top of the button, above its icon.
        fun colour(): Int {
            val bounds = compose.onNodeWithContentDescription(play).fetchSemanticsNode().boundsInWindow
            // On the button's centre line, a tenth of its height down from its top edge.
            return pixel(Offset(bounds.center.x, bounds.top + bounds.height / 10))
        }
        val default = colour()
        store(PlayerButtonsStyleKey, "SECONDARY")
        // Each store is followed by polling until the drawn colour changes; PURPLE must be read as
        // the default style, so the default colour has to return.
        musicService.until { colour() != default }
        store(PlayerButtonsStyleKey, "PURPLE")
        musicService.until { colour() == default }
    }

    // A taller phone, where the middle is taller than wide.
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun theLookSettingsChangeTheMiniPlayerTheArtworkAndTheBackground() {
        queueAlbum()
        // The unmerged tree reaches the title text itself, whose left edge moves with the mini
        // player's layout.
        fun left() = compose.onAllNodesWithText("Nightglass", useUnmergedTree = true).onLast().fetchSemanticsNode().boundsInRoot.left
        val card = left()
        store(NewMiniPlayerDesignKey, false)
        // With the new design off, the title must sit further left than on the card.
        musicService.until { left() < card }

        expand()
        // Uncropped, the artwork fills the middle; a square leaves its top and bottom to the background.
        val whole = pixel(middle(8))
        store(CropThumbnailToSquareKey, true)
        musicService.until { pixel(middle(8)) != whole }
        // Taken 150 dp down, inside the square artwork, so hiding the artwork must change it.
        val square = pixel(middle(150))
        store(HidePlayerThumbnailKey, true)
        musicService.until { pixel(middle(150)) != square }

        // The sample at 2% of the width lies at the side of the middle, where the background
        // shows; turning on the customized background must change it.
        store(PlayerBackgroundStyleKey, "BLUR")
        val blur = pixel(middle(150, x = 0.02f))
        store(CustomizedBackgroundKey, true)
        musicService.until { pixel(middle(150, x = 0.02f)) != blur }
    }

    @Test
    fun theSliderStyleDrawsTheSeekBar() {
        queueAlbum()
        expand()
        // onNode fails unless exactly one node matches, so the seek bar must be the only node with
        // a SetProgress action.
        val bar = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNode().boundsInWindow
        // 11dp above the middle of the track: inside the thick track only.
        val point = Offset(bar.center.x, bar.center.y - 11 * compose.density.density)
        // Whatever the standard slider draws at that point is the baseline; THICK must draw
        // something else there.
        val standard = pixel(point)
        store(SliderStyleKey, "THICK")
        musicService.until { pixel(point) != standard }
    }

    @Test
    fun aSwipeOnTheArtworkSkipsOnceItIsLongerThanTheSensitivityAllows() {
        queueAlbum()
        expand()
        // A third of the width: short of half the artwork's width, the distance at the lowest sensitivity.
        val (from, to) = middle(150) to middle(150, x = 0.5f - 1 / 3f)
        fun drag() = compose.onRoot().performTouchInput { swipe(from, to) }
        // At sensitivity 0 the drag must not skip: after idling 500 ms the first song is still
        // current.
        store(SwipeSensitivityKey, 0f)
        drag()
        musicService.idle(Duration.ofMillis(500))
        assertEquals(0, player.currentMediaItemIndex)
        // At 0.73 the same drag is long enough and must move to index 1.
        store(SwipeSensitivityKey, 0.73f)
        drag()
        musicService.until { player.currentMediaItemIndex == 1 }
    }

    @Test
    fun theGradientTakesTheThemesColourWithoutArtworkAndTheArtworksWithIt() {
        val song = MediaMetadata(id = "nightglass1", title = "Nightglass", artists = emptyList())
        // Built from an id and a title only, with no artwork given.
        musicService.service.playQueue(ListQueue(listOf(song.toMediaItem())), playWhenReady = false)
        expand()
        // Beside the player's column, half way down.
        fun background() = pixel(Offset(4f, compose.activity.window.decorView.height / 2f))
        val default = background()
        store(PlayerBackgroundStyleKey, "GRADIENT")
        musicService.until { background() != default }
        val themed = background()
        // Queueing the album brings songs with artwork, and the gradient must then move off the
        // theme's colour.
        queueAlbum()
        musicService.until { background() != themed }
    }

    @Test
    fun theQueueMovesADraggedSongAndRemovesASwipedOne() {
        queueAlbum()
        expand()
        compose.onNodeWithContentDescription(string(R.string.queue)).performClick()
        compose.waitForIdle()
        // The first row's handle, at its end, is dragged two rows down.
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performTouchInput {
            val row = 64.dp.toPx()
            down(Offset(width - 24.dp.toPx(), row / 2))
            repeat(16) { moveBy(Offset(0f, row / 8)) }
            up()
        }
        musicService.until { player.mediaItems.map { it.mediaId } == listOf("nightglass2", "nightglass3", "nightglass1") }

        // Swiping Paper Moons (nightglass3) off leaves two items; undo must put it back at index
        // 1, where the drag had left it.
        compose.onAllNodesWithText("Paper Moons").onLast().performTouchInput { swipeLeft() }
        musicService.until { player.mediaItems.map { it.mediaId } == listOf("nightglass2", "nightglass1") }
        compose.onNodeWithText(string(R.string.undo)).performClick()
        musicService.until { player.mediaItemCount == 3 }
        assertEquals("nightglass3", player.getMediaItemAt(1).mediaId)
    }

    @Test
    fun theQueueBarSetsTheSleepTimerAndOpensTheCurrentSongsMenu() {
        queueAlbum()
        expand()
        compose.onNodeWithContentDescription(string(R.string.queue)).performClick()
        // With the queue open, more than one node has the sleep-timer description; the last one is
        // used.
        compose.onAllNodesWithContentDescription(string(R.string.sleep_timer)).onLast().performClick()
        compose.onNodeWithText(string(R.string.end_of_song)).performClick()
        assertTrue(musicService.service.sleepTimer.pauseWhenSongEnd)
        // The bar's last button, beside its title.
        compose.onNodeWithText(string(R.string.queue)).onParent().onChildren().filter(hasClickAction()).onLast().performClick()
        // Play next on the current song's menu inserts nightglass1 again right after the current
        // item, giving four items.
        compose.onNodeWithText(string(R.string.play_next)).performClick()
        musicService.until { player.mediaItems.map { it.mediaId } == listOf("nightglass1", "nightglass1", "nightglass2", "nightglass3") }
    }

    @Test
    fun aTogetherGuestSeesTheBadgeAndCannotChangeTheQueue() {
        // The host is a second service on this machine; the app's service joins its room.
        MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val controller = Robolectric.buildService(MusicService::class.java).create()
        try {
            val host = controller.get()
            host.playQueue(album(), playWhenReady = false)
            host.hostTogether("Hana", 0, TogetherRoomSettings())
            // The room is usable once Hosting carries a room state; only then is its join info
            // read.
            musicService.until { (host.togetherSessionState.value as? Hosting)?.roomState != null }
            musicService.service.joinTogether((host.togetherSessionState.value as Hosting).joinInfo, "Kai")
            // The guest's player receives the host's three songs.
            musicService.until { player.mediaItemCount == 3 }
            compose.onNodeWithContentDescription(string(R.string.music_together)).assertIsDisplayed()

            expand()
            compose.onNodeWithContentDescription(string(R.string.queue)).performClick()
            // As a guest, shuffle is disabled, and swiping a song away must leave all three items
            // in place.
            compose.onNodeWithContentDescription(string(R.string.action_shuffle_on)).assertIsNotEnabled()
            compose.onAllNodesWithText("Paper Moons").onLast().performTouchInput { swipeLeft() }
            compose.waitForIdle()
            assertEquals(3, player.mediaItemCount)
        } finally {
            // Destroying the host service in finally runs even when an assertion fails.
            controller.destroy()
        }
    }

    @Test
    fun aCanvasIsFoundForACatalogSongUnderItsPlainNamesAndNoneForAnUnknownSong() {
        // The title has a suffix and there are two artists, yet the match must come back under the
        // plain title with a non-empty animation URL; an unknown artist gives null.
        val canvas = runBlocking { fetchCanvasArtwork("Nightglass (Remastered)", "Lumen Drift, Vela Quartet", "us") }
        assertEquals("Nightglass", canvas?.name)
        assertNotEquals("", canvas?.preferredAnimationUrl.orEmpty())
        assertNull(runBlocking { fetchCanvasArtwork("Nightglass", "Harbor Lights", "us") })
    }
}
