/*
 * Launches MainActivity through ActivityScenario under an empty compose rule, so a test can seed
 * DataStore before launch and recreate the activity while still querying the compose tree. The
 * tests cover settings search, appearance preferences read back after recreation, a slider
 * dialog's reset, and theme palette export and import. Theme actions finish on the main looper, so
 * awaitMain drains that looper and sends snapshot apply notifications on every poll before it
 * checks its condition.
 */
package com.caltemex.opentune.ui.screens.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.CustomThemeKey
import com.caltemex.opentune.constants.DarkModeKey
import com.caltemex.opentune.constants.DynamicThemeKey
import com.caltemex.opentune.constants.LyricsTextSizeKey
import com.caltemex.opentune.constants.PlayerDesignStyleKey
import com.caltemex.opentune.constants.SlimNavBarKey
import com.caltemex.opentune.ui.theme.ThemeSeedPalette
import com.caltemex.opentune.ui.theme.ThemeSeedPaletteCodec
import com.caltemex.opentune.utils.dataStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by start; every helper that touches activity needs start to have run.
     */
    private lateinit var activity: MainActivity

    private fun start(route: String? = null): NavController {
        // onActivity runs its callback before launch returns, so activity is set by the next line.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        val navController = Navigation.findNavController(activity, android.R.id.content)
        // Navigating inside runOnIdle waits for Compose to settle first.
        if (route != null) compose.runOnIdle { navController.navigate(route) }
        return navController
    }

    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { app.dataStore.data.first()[key] }

    /**
     * Writes one key and blocks until it is stored; tests use it before start to seed values.
     */
    private fun <T> store(key: Preferences.Key<T>, value: T) = runBlocking { app.dataStore.edit { it[key] = value } }

    // Dialog buttons have no scrolling parent.
    private fun click(text: String) = compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    // The theme actions end on the main thread, whose queue a wait runs here; their state writes reach
    // the screen once applied (the app's snapshot manager may belong to an earlier test's activity).
    private fun awaitMain(condition: () -> Boolean) = compose.waitUntil(timeoutMillis = 20_000) {
        // Runs every task queued on the main looper, including the ends of theme actions.
        shadowOf(Looper.getMainLooper()).idle()
        // Applies pending snapshot writes, so the screen and the condition see them.
        Snapshot.sendApplyNotifications()
        condition()
    }

    // Answers the document picker that the last click opened with file.
    private fun pick(file: File) = compose.runOnIdle {
        // Takes the picker intent that the last click started and answers it with RESULT_OK and
        // the file's Uri.
        val picker = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun searchFindsASettingOfAnotherScreenOrSaysNothingMatches() {
        val navController = start()
        // Opens settings through the button found by its content description.
        compose.onNodeWithContentDescription(app.getString(R.string.settings)).performClick()
        compose.onNodeWithContentDescription(app.getString(R.string.search)).performClick()
        // The uppercase query still matches "Pure black", under the Appearance header.
        compose.onNodeWithText(app.getString(R.string.search)).performTextInput("BLACK")
        compose.onNodeWithText(app.getString(R.string.appearance)).assertExists()
        click("Pure black")
        // Picking a result from another screen must navigate to that screen's route.
        compose.runOnIdle { assertEquals("settings/appearance", navController.currentDestination?.route) }

        compose.runOnIdle { navController.navigateUp() }
        // The field still holds "BLACK" after navigating up; appending "ness" gives "BLACKness",
        // which matches nothing.
        compose.onNodeWithText("BLACK").performTextInput("ness")
        compose.onNodeWithText(app.getString(R.string.no_results_found)).assertExists()
    }

    @Test
    fun appearanceSettingsAreStoredReadBackAndTakeEffect() {
        // "V9" is a design name that no constant has.
        store(PlayerDesignStyleKey, "V9")
        start("settings/appearance")
        // A stored name that no constant has reads as the default.
        compose.onNodeWithText("Design 1").assertExists()
        click("Slim navigation bar")
        click("Dark theme")
        click("On")
        // The slim bar drops the "Explore" label, so its absence shows the setting took effect
        // alongside the two stored values.
        awaitMain { stored(DarkModeKey) == "ON" && stored(SlimNavBarKey) == true && compose.onAllNodesWithText("Explore").fetchSemanticsNodes().isEmpty() }

        // After recreation both settings must come back from storage.
        activity.recreate()
        compose.onNodeWithText("On").assertExists()
        compose.onNodeWithText("Explore").assertDoesNotExist()
    }

    @Test
    fun theResetOfASliderDialogStoresTheDefault() {
        // Stored as 30f and shown as "30 sp"; reset must store 24f and show "24 sp".
        store(LyricsTextSizeKey, 30f)
        start("settings/appearance")
        click("30 sp")
        click(app.getString(R.string.reset))
        awaitMain { stored(LyricsTextSizeKey) == 24f && compose.onAllNodesWithText("24 sp").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anExportedPaletteImportsWithItsName() {
        val file = File.createTempFile("theme", ".json")
        start("settings/theme")
        compose.onNodeWithText(app.getString(R.string.theme_editor_hex)).performTextInput("#3366CC")
        compose.onNodeWithText(app.getString(R.string.theme_name_optional)).performTextInput("Ocean")
        click(app.getString(R.string.export_theme))
        pick(file)
        // Export is done once the picked file is non-empty.
        awaitMain { file.length() > 0 }
        val exported = ThemeSeedPaletteCodec.decodeFromJson(file.readText())!!
        // The exported primary must be #3366CC with full alpha.
        assertEquals(Color(0xFF3366CC), exported.primary)

        // A different palette is stored first, so the wait can see that the import replaced it.
        val other = ThemeSeedPaletteCodec.encodeForPreference(ThemeSeedPalette.fromSeed(Color.Green), "Other")
        store(CustomThemeKey, other)
        click(app.getString(R.string.import_theme))
        pick(file)
        // Importing also turns the dynamic theme off.
        awaitMain { stored(DynamicThemeKey) == false && stored(CustomThemeKey) != other }
        val imported = stored(CustomThemeKey)!!
        assertEquals(exported, ThemeSeedPaletteCodec.decodeFromJson(imported))
        // The name typed at export time must survive into the stored palette.
        assertEquals("Ocean", ThemeSeedPaletteCodec.extractNameFromJsonOrNull(imported))
        assertEquals(app.getString(R.string.theme_import_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileThatIsNoPaletteOpensTheImportErrorDialog() {
        // JSON with a primary colour and a 2000-character notes field, which is not a valid
        // palette.
        val text = "{\"primary\": \"#123456\", \"notes\": \"" + "x".repeat(2000) + "\"}"
        val file = File.createTempFile("notes", ".json").apply { writeText(text) }
        start("settings/theme")
        click(app.getString(R.string.import_theme))
        pick(file)
        awaitMain { compose.onAllNodesWithText(app.getString(R.string.theme_import_failed_title)).fetchSemanticsNodes().isNotEmpty() }
        // The error dialog shows the file's text cut to its first 1200 characters.
        compose.onNodeWithText(text.take(1200)).assertExists()
        // A failed import must leave the custom theme unset.
        assertEquals(null, stored(CustomThemeKey))
    }
}
