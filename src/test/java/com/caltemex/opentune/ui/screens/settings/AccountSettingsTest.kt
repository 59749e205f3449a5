package com.caltemex.opentune.ui.screens.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.SelectedYtmPlaylistsKey
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { compose.activity.dataStore.data.first()[key] }

    private fun openAccount() = compose.runOnUiThread {
        Navigation.findNavController(compose.activity, android.R.id.content).navigate("settings/account")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun signingInShowsTheAccountAndSigningOutForgetsIt() {
        openAccount()
        compose.onNodeWithText(text(R.string.action_login)).performClick()
        compose.onNodeWithText(text(R.string.username)).performTextInput("ana.lopez@example.com")
        compose.onNodeWithText(text(R.string.password)).performTextInput("a password")
        compose.onNodeWithText(text(android.R.string.ok)).performClick()
        waitForText("Ana Lopez")
        assertTrue("SAPISID" in stored(InnerTubeCookieKey)!!)

        compose.onNodeWithText(text(R.string.action_logout)).performClick()
        waitForText(text(R.string.not_logged_in_youtube))
        assertNull(stored(InnerTubeCookieKey))
    }

    @Test
    fun aBlankCookieIsRefused() {
        openAccount()
        compose.onNodeWithText(text(R.string.advanced_login)).performClick()
        compose.onNodeWithText(text(android.R.string.ok)).performClick()
        waitForText(text(R.string.login_failed))
        assertNull(stored(InnerTubeCookieKey))
    }

    @Test
    fun theChosenPlaylistsToSyncAreStored() {
        val cookie = runBlocking { AccountService.signIn("ana.lopez@example.com", "a password").getOrThrow() }
        runBlocking { compose.activity.dataStore.edit { it[InnerTubeCookieKey] = cookie } }
        openAccount()
        compose.onNodeWithText(text(R.string.ytm_sync)).performClick()
        waitForText("Focus Strings")
        compose.onNodeWithText("Focus Strings").performClick()
        compose.onNodeWithText(text(R.string.save)).performClick()
        compose.waitUntil(5_000) { stored(SelectedYtmPlaylistsKey) != null }
        assertEquals(setOf("PLfocus"), stored(SelectedYtmPlaylistsKey))
    }
}
