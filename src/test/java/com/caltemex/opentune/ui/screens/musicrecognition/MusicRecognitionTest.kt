/*
 * Walks the music recognition screen through a permission request, a listen with no match, a
 * listen that finds a song, and the search that the result opens. The microphone permission is
 * granted through Robolectric shadows, and the result is delivered to the activity by hand.
 * Setting the system property microphone.hears to tidewater2 before the second listen leads to
 * Undertow from Tidewater being shown. @After clears that property.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicRecognitionTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up from the activity's content view on each access.
     */
    private val navController get() = Navigation.findNavController(compose.activity, android.R.id.content)

    private fun text(id: Int) = compose.activity.getString(id)

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun leaveTheRoom() {
        System.clearProperty("microphone.hears")
    }

    @Test
    fun recognitionAsksForTheMicrophoneMissesInAQuietRoomThenFindsTheSongPlayingAndSearchesIt() {
        compose.runOnUiThread { navController.navigate("recognition") }
        compose.onNodeWithText(text(R.string.music_recognition_permission_action)).performScrollTo().performClick()
        compose.runOnUiThread {
            // The shadow reports the last permission request; the test grants it in the shadow
            // application and calls onRequestPermissionsResult itself, and IntArray(1) holds a
            // single 0, which is PERMISSION_GRANTED.
            val request = shadowOf(compose.activity).lastRequestedPermission
            shadowOf(compose.activity.application).grantPermissions(*request.requestedPermissions)
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(1))
        }
        waitForText(text(R.string.music_recognition_no_match))

        System.setProperty("microphone.hears", "tidewater2")
        compose.onNodeWithText(text(R.string.music_recognition_listen_again)).performScrollTo().performClick()
        waitForText("Undertow")
        compose.onNodeWithText("Tidewater").assertExists()

        compose.onNodeWithText(text(R.string.search)).performScrollTo().performClick()
        compose.waitForIdle()
        // Search navigates to the search/{query} route, and its query argument is the title and
        // artist joined by a space.
        assertEquals("search/{query}", navController.currentDestination?.route)
        assertEquals("Undertow Lumen Drift", navController.currentBackStackEntry?.arguments?.getString("query"))
    }
}
