/*
 * Tests an enum preference bound to DataStore, and the bottom-sheet menu and page hosts.
 * setContent registers a bare ComponentActivity and sets the given content with no theme, and
 * closeHost closes that scenario after each test. The preference test writes once through the
 * state and once straight into DataStore, checking that the two stay in step both ways. The menu
 * test opens a sheet from a button inside the screen and dismisses it with back, with its close
 * control, and programmatically.
 */
package com.caltemex.opentune.ui.component

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import com.caltemex.opentune.constants.PlayerBackgroundStyleKey
import com.caltemex.opentune.ui.theme.OpenTuneTheme
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberEnumPreference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuAndPreferenceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context supplies both the package manager that registers the host and the
     * DataStore the preference test reads directly.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private lateinit var scenario: ActivityScenario<ComponentActivity>

    private fun setContent(content: @Composable () -> Unit) {
        // A bare activity to host the content; the app's manifest does not declare one.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
    }

    // A host left open keeps its composition registered, and later tests would wait on it.
    @After
    fun closeHost() = scenario.close()

    @Test
    fun anEnumPreferenceIsStoredByNameAndAnUnknownNameReadsAsTheDefault() {
        // This is the same DataStore instance the preference reads from, so raw reads and edits
        // here show the stored form.
        val dataStore = app.dataStore
        lateinit var style: MutableState<PlayerBackgroundStyle>
        setContent {
            // The state is captured out of the composition so the test can read and write it. The
            // factory lambda builds the flow from its argument, the key and DEFAULT.
            style = rememberEnumPreference(PlayerBackgroundStyleKey) {
                EnumPreferenceFlow(it, PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT)
            }
        }
        // With nothing stored yet, the preference reads as the default.
        compose.runOnIdle { assertEquals(PlayerBackgroundStyle.DEFAULT, style.value) }

        compose.runOnIdle { style.value = PlayerBackgroundStyle.BLUR }
        // The write goes through DataStore and comes back through the flow, so the test waits
        // rather than checking at once.
        compose.waitUntil(20_000) { style.value == PlayerBackgroundStyle.BLUR }
        // The enum is stored by its name as a plain string.
        assertEquals("BLUR", runBlocking { dataStore.data.first()[PlayerBackgroundStyleKey] })

        // This name matches no constant the test expects. Writing it behind the state checks how
        // an unknown stored name is read.
        runBlocking { dataStore.edit { it[PlayerBackgroundStyleKey] = "SEPIA" } }
        compose.waitUntil(20_000) { style.value == PlayerBackgroundStyle.DEFAULT }
    }

    @Test
    fun aMenuOrPageOpenedFromAScreenShowsItsContentUntilDismissed() {
        // Both states are created outside the composition so the test can show and dismiss them
        // directly.
        val menuState = MenuState()
        val pageState = BottomSheetPageState()
        setContent {
            OpenTuneTheme {
                // Only the button's subtree gets LocalMenuState. The sheet receives the same state
                // object as a parameter.
                CompositionLocalProvider(LocalMenuState provides menuState) {
                    val menu = LocalMenuState.current
                    // The menu's content is a composable lambda handed to show, as a screen's
                    // "More" button would pass it.
                    Button(onClick = { menu.show { Text("Play next") } }) { Text("More") }
                }
                BottomSheetMenu(state = menuState)
                BottomSheetPage(state = pageState)
            }
        }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Play next").assertIsDisplayed()

        // Back and the sheet's close control each dismiss it.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Play next").assertDoesNotExist()
        // The menu is reopened so the sheet's own close control can be tried separately from back.
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithContentDescription("Close sheet").performClick()
        compose.onNodeWithText("Play next").assertDoesNotExist()

        // The page is shown from the idle main thread, without any button, to test the page host
        // alone.
        compose.runOnIdle { pageState.show { Text("Song details") } }
        compose.onNodeWithText("Song details").assertIsDisplayed()
        compose.runOnIdle { pageState.dismiss() }
        compose.onNodeWithText("Song details").assertDoesNotExist()
    }
}
