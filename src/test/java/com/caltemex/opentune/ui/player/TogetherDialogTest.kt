/*
 * Shows TogetherDialog for a music service inside a bare ComponentActivity and drives hosting,
 * joining and online errors through it. The rule's service usually hosts, and a second
 * MusicService built by guestService joins from the same process, so both ends of a room run in
 * one test. Steps wait with musicService.until, either on the service's session state or on a text
 * appearing, since the dialog updates as the session changes.
 */
package com.caltemex.opentune.ui.player

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.media3.session.MediaSession
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.togetherServerUrlKey
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.together.TogetherRoomSettings
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.together.TogetherSessionState.Hosting
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TogetherDialogTest {
    /**
     * Order -2 puts the service rule outside the empty Compose rule, so the service is up before
     * any activity shows the dialog.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theDialogHostsARoomApprovesAGuestAndLeaves() {
        val service = musicService.service
        val scenario = show(service)
        compose.onNodeWithText(app.getString(R.string.together_display_name)).performTextInput("Hana")
        // Both toggles are switched on; the check below expects these two set and every other
        // setting as in TogetherRoomSettings().
        compose.onNodeWithText(app.getString(R.string.together_require_approval)).performClick()
        compose.onNodeWithText(app.getString(R.string.together_allow_guests_control)).performClick()
        compose.onNodeWithText(app.getString(R.string.host)).performClick()
        musicService.until { (service.togetherSessionState.value as? Hosting)?.roomState != null }
        compose.onNodeWithText("Hana (Host)").assertIsDisplayed()
        assertEquals(TogetherRoomSettings(requireApproval = true, allowGuestsToControlPlayback = true), (service.togetherSessionState.value as Hosting).settings)

        // A guest on a second service of this machine.
        val guest = guestService()
        try {
            guest.get().joinTogether((service.togetherSessionState.value as Hosting).joinInfo, "Kai")
            // With approval required, the guest is listed as waiting until the host clicks
            // approve, and then as a guest.
            musicService.until { compose.onAllNodesWithText("Kai (waiting for approval)").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.approve)).performClick()
            musicService.until { compose.onAllNodesWithText("Kai (Guest)").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.leave)).performClick()
            // Leaving must return the host's session state to Idle.
            musicService.until { service.togetherSessionState.value == TogetherSessionState.Idle }
        } finally {
            guest.destroy()
            scenario.close()
        }
    }

    @Test
    fun aBlankNameJoinsAsAGuest() {
        val host = musicService.service
        // Hosted with default settings, so the guest joins without needing approval.
        host.hostTogether("Hana", 0, TogetherRoomSettings())
        musicService.until { host.togetherSessionState.value is Hosting }
        val info = (host.togetherSessionState.value as Hosting).joinInfo
        val guest = guestService()
        show(guest.get())
        // The link is typed as host:port/sessionId, built from the host's join info.
        compose.onNodeWithText(app.getString(R.string.together_join_link)).performTextInput("${info.host}:${info.port}/${info.sessionId}")
        // Scrolled into view first, as the join button may lie below the visible part of the
        // dialog.
        compose.onNodeWithText(app.getString(R.string.join)).performScrollTo().performClick()
        // No name is typed, so the guest must be listed as Guest after Hana.
        musicService.until { (host.togetherSessionState.value as Hosting).roomState?.participants?.map { it.name } == listOf("Hana", "Guest") }
        guest.destroy()
    }

    @Test
    fun onlineRoomsShowTheirConfigurationErrors() {
        val service = musicService.service
        show(service)
        // Hosting online with no server stored must show the not-configured message.
        compose.onNodeWithText(app.getString(R.string.together_online)).performClick()
        compose.onNodeWithText(app.getString(R.string.host)).performClick()
        musicService.until { compose.onAllNodesWithText(app.getString(R.string.together_online_not_configured)).fetchSemanticsNodes().isNotEmpty() }

        // With a server URL stored, joining by code must report a missing token instead.
        runBlocking { service.dataStore.edit { it[togetherServerUrlKey] = "https://together.invalid" } }
        compose.onNodeWithText(app.getString(R.string.together_join_code)).performTextInput("ABCDEF")
        compose.onNodeWithText(app.getString(R.string.join)).performScrollTo().performClick()
        musicService.until { compose.onAllNodesWithText(app.getString(R.string.together_token_missing)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun show(service: MusicService): ActivityScenario<ComponentActivity> {
        // Robolectric only launches activities its package manager knows, so ComponentActivity is
        // registered first.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The dialog's trailing lambda is empty, so calling it does nothing here.
        return ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { TogetherDialog(service) {} } }
    }

    /**
     * create() runs only after the map is cleared; callers get the controller and destroy it
     * themselves.
     */
    private fun guestService() = Robolectric.buildService(MusicService::class.java).also {
        // Media3 allows one session per id in a process, and each service builds one.
        MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }.create()
}
