/*
 * Tests the Discord and PO-token settings screens while a music service runs beside MainActivity.
 * The service rule sits outside the compose rule, so the service exists before the activity
 * starts. The Discord test seeds the token and flags in DataStore, loads a paused song into the
 * service, presses refresh and reads what the gateway recorded. The PO-token test regenerates a
 * token, then checks the stored value, the on-screen text and the clipboard.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.discordShowWhenPausedKey
import com.caltemex.opentune.constants.discordTokenKey
import com.caltemex.opentune.constants.enableDiscordRPCKey
import com.caltemex.opentune.constants.webClientPoTokenKey
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.playback.MusicServiceRule
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.utils.DiscordGateway
import com.caltemex.opentune.utils.PoTokenGenerator
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegrationSettingsTest {
    /**
     * Order -2 is below the default -1 that the compose rule gets, so this rule wraps it: it is
     * set up before the activity launches and torn down after it.
     */
    @get:Rule(order = -2)
    val musicService = MusicServiceRule()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * One snapshot read; null until the key is written.
     */
    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { compose.activity.dataStore.data.first()[key] }

    private fun open(route: String) = compose.runOnUiThread {
        Navigation.findNavController(compose.activity, android.R.id.content).navigate(route)
    }

    @Test
    fun aPresenceRefreshReachesTheGatewayAndIsShown() {
        // The token is used only as a key: the gateway's last presence is looked up under it at
        // the end.
        val token = "ZGlzY29yZGVy.a.b"
        runBlocking {
            compose.activity.dataStore.edit {
                it[discordTokenKey] = token
                it[discordShowWhenPausedKey] = true
                // Only the refresh sends the presence.
                it[enableDiscordRPCKey] = false
            }
        }
        // The first song of an album from YouTube, fetched before the screen opens.
        val song = runBlocking { YouTube.album("MPnightglass").getOrThrow().songs.first() }
        // With playWhenReady false the song is loaded but paused, which the paused label awaited
        // below and the show-when-paused flag depend on.
        compose.runOnUiThread { musicService.service.playQueue(ListQueue(listOf(song.toMediaItem())), playWhenReady = false) }
        open("settings/discord")
        // The paused label shows that the screen has read the service's player state.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text(R.string.discord_paused)).fetchSemanticsNodes().isNotEmpty() }
        // The button's own action: the mini player covers the screen's foot.
        compose.onAllNodesWithText(text(R.string.refresh)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // Polls with the service rule's until until the confirmation message appears, then checks
        // the gateway.
        musicService.until { compose.onAllNodesWithText("Discord presence updated").fetchSemanticsNodes().isNotEmpty() }
        // The presence recorded for this token must carry the played song's title in its details
        // field.
        assertEquals(song.title, DiscordGateway.lastPresence(token)?.get("details"))
    }

    @Test
    fun aRegeneratedTokenIsStoredAndCopied() {
        open("settings/po_token")
        // The button can sit below the fold, so it is scrolled to first.
        compose.onNodeWithText(text(R.string.regenerate_token)).performScrollTo().performClick()
        // Regeneration writes asynchronously; the key is polled before reading it.
        compose.waitUntil(5_000) { stored(webClientPoTokenKey) != null }
        val token = stored(webClientPoTokenKey)!!
        // The stored value must pass PoTokenGenerator.isMinted.
        assertTrue(PoTokenGenerator.isMinted(token))
        // The same token must appear as text on the screen.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(token).fetchSemanticsNodes().isNotEmpty() }
        // The copy button is found by its content description; afterwards the clipboard's first
        // item must equal the stored token.
        compose.onNodeWithContentDescription(text(R.string.copy)).performClick()
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(token, clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
