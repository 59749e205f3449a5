package com.caltemex.opentune.ui.player

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.session.MediaSession
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.R
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.together.TogetherSessionState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TogetherDialogTest {
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDialogHostsARoomApprovesAGuestAndLeaves() {
        val service = musicService.service
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { TogetherDialog(service) {} } }
        compose.onNodeWithText(app.getString(R.string.together_display_name)).performTextInput("Hana")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(app.getString(R.string.host)).performClick()
        musicService.until { (service.togetherSessionState.value as? TogetherSessionState.Hosting)?.roomState != null }
        compose.onNodeWithText("Hana (Host)").assertIsDisplayed()

        // A guest on a second service of this machine.
        MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val guest = Robolectric.buildService(MusicService::class.java).create()
        try {
            guest.get().joinTogether((service.togetherSessionState.value as TogetherSessionState.Hosting).joinInfo, "Kai")
            musicService.until { compose.onAllNodesWithText("Kai (waiting for approval)").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.approve)).performClick()
            musicService.until { compose.onAllNodesWithText("Kai (Guest)").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.leave)).performClick()
            musicService.until { service.togetherSessionState.value == TogetherSessionState.Idle }
        } finally {
            guest.destroy()
            scenario.close()
        }
    }
}
