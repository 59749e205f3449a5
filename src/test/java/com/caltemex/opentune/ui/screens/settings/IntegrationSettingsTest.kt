package com.caltemex.opentune.ui.screens.settings

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.webClientPoTokenKey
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
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { compose.activity.dataStore.data.first()[key] }

    private fun open(route: String) = compose.runOnUiThread {
        Navigation.findNavController(compose.activity, android.R.id.content).navigate(route)
    }

    @Test
    fun aRegeneratedTokenIsStoredAndCopied() {
        open("settings/po_token")
        compose.onNodeWithText(text(R.string.regenerate_token)).performScrollTo().performClick()
        compose.waitUntil(5_000) { stored(webClientPoTokenKey) != null }
        val token = stored(webClientPoTokenKey)!!
        assertTrue(PoTokenGenerator.isMinted(token))
        compose.waitUntil(5_000) { compose.onAllNodesWithText(token).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(text(R.string.copy)).performClick()
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(token, clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
