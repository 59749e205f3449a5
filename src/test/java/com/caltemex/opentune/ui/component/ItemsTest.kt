/*
 * Renders song rows and the draggable scrollbar in a bare ComponentActivity under Robolectric,
 * then checks what appears on screen. Each test first calls setContent, which registers and
 * launches the activity and wraps the content in OpenTuneTheme, and closeHost closes that scenario
 * after the test. The song helper gives every row two artists, so the text checks can match the
 * joined artist line. The scrollbar tests drive a LazyColumn of sixty songs and check either the
 * semantics tree or the pixels that are drawn.
 */
package com.caltemex.opentune.ui.component

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.ui.theme.OpenTuneTheme
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ItemsTest {
    /**
     * An empty compose rule has no activity of its own. It finds the composition that the launched
     * scenario's activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned only by setContent, so every test must call setContent before it ends, or closeHost
     * has no scenario to close.
     */
    private lateinit var scenario: ActivityScenario<ComponentActivity>

    private fun setContent(content: @Composable () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's package manager only launches activities it knows about, and the
        // "IfNotPresent" form makes repeated calls across tests harmless.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // onActivity runs on the main thread. Wrapping the content in OpenTuneTheme gives the
        // components the theme values they read.
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { OpenTuneTheme(content = content) } }
    }

    // A host left open keeps its composition registered, and later tests would wait on it.
    @After
    fun closeHost() = scenario.close()

    /**
     * Ids and the first artist vary with n, but every song shares the artist "Band", so song(1)
     * displays its artists as "Artist 1, Band".
     */
    private fun song(n: Int) = Song(
        song = SongEntity(id = "s$n", title = "Song $n", duration = 180, inLibrary = LocalDateTime.now()),
        artists = listOf(ArtistEntity(id = "a$n", name = "Artist $n"), ArtistEntity(id = "b", name = "Band")),
    )

    @Test
    fun onlyTheActivePlayingSongShowsThePlayOverlay() {
        setContent {
            Column {
                // This row is both active and playing and has trailing content. It should be the
                // only row that shows the overlay.
                SongListItem(
                    song = song(1),
                    isActive = true,
                    isPlaying = true,
                    showInLibraryIcon = true,
                    isSwipeable = false,
                    trailingContent = { Text("More") },
                    modifier = Modifier,
                )
                // This row is playing but not active, which must not be enough to show the
                // overlay.
                SongListItem(song = song(2), isActive = false, isPlaying = true)
            }
        }
        compose.onNodeWithText("Song 1").assertIsDisplayed()
        compose.onNodeWithText("Artist 1, Band").assertIsDisplayed()
        compose.onNodeWithText("More").assertIsDisplayed()
        compose.onNodeWithText("Song 2").assertIsDisplayed()
        // Exactly one node across both rows carries the "Now playing" description, so the overlay
        // needs isActive and isPlaying together.
        assertEquals(1, compose.onAllNodesWithContentDescription("Now playing").fetchSemanticsNodes().size)
    }

    @Test
    fun draggingTheScrollbarToTheBottomScrollsALongListNearItsEnd() {
        setContent {
            val state = rememberLazyListState()
            Box(Modifier.fillMaxSize()) {
                LazyColumn(state = state) {
                    // Sixty rows are far more than one screen holds, so the late rows start
                    // unlaid-out, which the check on "Song 55" below relies on.
                    items((1..60).map(::song)) { SongListItem(song = it) }
                }
                // The scrollbar is pinned to the right edge over the list and tagged so the test
                // can find it and drag it.
                DraggableScrollbar(scrollState = state, modifier = Modifier.align(Alignment.CenterEnd).testTag("scrollbar"))
            }
        }
        compose.onNodeWithText("Song 55").assertDoesNotExist()
        // The swipe runs from the top edge of the scrollbar's bounds to its bottom edge, dragging
        // the thumb across the whole track.
        compose.onNodeWithTag("scrollbar").performTouchInput { swipeDown(startY = top, endY = bottom) }
        // The thumb at the bottom brings the list's last screenful into view.
        compose.onNodeWithText("Song 1").assertDoesNotExist()
        compose.onNodeWithText("Song 55").assertIsDisplayed()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theScrollbarThumbTravelsTheWholeTrackAfterItGrows() {
        // Held in snapshot state so that changing it from the test recomposes the Box at the new
        // height.
        var height by mutableStateOf(200.dp)
        // Captured out of the composition so the test can scroll the list directly.
        lateinit var state: LazyListState
        setContent {
            state = rememberLazyListState()
            Box(Modifier.height(height)) {
                LazyColumn(state = state) {
                    items((1..60).map(::song)) { SongListItem(song = it) }
                }
                // A red thumb gives the pixel check below a colour to look for.
                DraggableScrollbar(scrollState = state, modifier = Modifier.align(Alignment.CenterEnd).testTag("scrollbar"), thumbColor = Color.Red)
            }
        }
        // The box grows from 200 to 400 dp only after the first layout, so the track must
        // re-measure to the larger size.
        compose.runOnIdle { height = 400.dp }
        // scrollToItem suspends, so it is run blocking on the idle thread. Index 59 is the last of
        // the sixty items.
        compose.runOnIdle { runBlocking { state.scrollToItem(59) } }
        // Read after the growth and the scroll, so these are the grown track's bounds in window
        // pixels.
        val track = compose.onNodeWithTag("scrollbar").fetchSemanticsNode().boundsInWindow
        scenario.onActivity {
            // Drawing the decor view into a bitmap needs the NATIVE graphics mode set on this
            // test.
            val bitmap = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
            it.window.decorView.draw(Canvas(bitmap))
            // At the list's end the thumb sits at the bottom of the grown track.
            assertEquals(android.graphics.Color.RED, bitmap.getPixel((track.right - track.width / 6).toInt(), track.bottom.toInt() - 2))
        }
    }
}
