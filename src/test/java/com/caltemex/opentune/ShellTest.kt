package com.caltemex.opentune

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.constants.DarkModeKey
import com.caltemex.opentune.constants.DefaultOpenTabKey
import com.caltemex.opentune.ui.screens.settings.DarkMode
import com.caltemex.opentune.ui.screens.settings.NavigationTab
import com.caltemex.opentune.ui.utils.backToMain
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun forgetReleases() {
        System.clearProperty("opentune.releases")
    }

    private fun store(key: androidx.datastore.preferences.core.Preferences.Key<String>, value: String) =
        runBlocking { app.dataStore.edit { it[key] = value } }

    private fun start(): MainActivity {
        lateinit var activity: MainActivity
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    @Test
    fun startsOnTheStoredTabAndBackToMainReturnsToIt() {
        store(DefaultOpenTabKey, NavigationTab.LIBRARY.name)
        val navController = Navigation.findNavController(start(), android.R.id.content)
        assertEquals("library", navController.currentDestination?.route)

        compose.onNodeWithText(app.getString(R.string.explore)).performClick()
        compose.runOnIdle { assertEquals("explore", navController.currentDestination?.route) }

        compose.runOnIdle { navController.backToMain() }
        compose.runOnIdle { assertEquals("library", navController.currentDestination?.route) }
    }

    @Test
    fun theDarkModeSettingAppliesAtOnce() {
        val activity = start()
        assertTrue(backgroundLuminance(activity) > 0.5f)
        store(DarkModeKey, DarkMode.ON.name)
        compose.waitUntil(5_000) { backgroundLuminance(activity) < 0.5f }
    }

    // The colour in the middle of the window, where the empty tab shows the theme's background.
    private fun backgroundLuminance(activity: MainActivity): Float {
        compose.waitForIdle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        return Color(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)).luminance()
    }

    @Test
    fun aNewerReleaseOpensTheUpdatePrompt() {
        System.setProperty("opentune.releases", "3.0.5, 3.0.10, 3.0.7")
        start()
        val title = app.getString(R.string.new_version_available)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3.0.10").assertIsDisplayed()

        compose.onNodeWithText(app.getString(R.string.update_text)).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/tag/v3.0.10"))
        compose.onNodeWithText(title).assertDoesNotExist()
    }

    @Test
    fun theRunningVersionOpensNoUpdatePrompt() {
        System.setProperty("opentune.releases", "3.0.2, ${BuildConfig.VERSION_NAME}")
        start()
        Thread.sleep(300)
        compose.onNodeWithText(app.getString(R.string.new_version_available)).assertDoesNotExist()
    }
}
