/*
 * Covers the search screen in three parts: a library search over rows stored in the database,
 * online suggestions that are saved to the search history, and online results filtered by kind
 * with a second page. Tests navigate by route on the UI thread. History is read back from the
 * database to check both what was saved and in what order.
 */
package com.caltemex.opentune.ui.screens.search

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val navController get() = Navigation.findNavController(compose.activity, android.R.id.content)

    private fun text(id: Int) = compose.activity.getString(id)

    private fun open(route: String) = compose.runOnUiThread { navController.navigate(route) }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Returns the history queries from the first emission of searchHistory; the tests expect the
     * newest entry first.
     */
    private fun history() = runBlocking { compose.activity.database.searchHistory("").first().map { it.query } }

    @Test
    fun aLibraryQueryFindsAStoredSongAndOtherwiseShowsNoResults() {
        runBlocking {
            compose.activity.database.query {
                insert(SongEntity(id = "s1", title = "Paper Moons", duration = 180, inLibrary = LocalDateTime.now()))
                insert(ArtistEntity(id = "a1", name = "Lumen Drift"))
                insert(SongArtistMap(songId = "s1", artistId = "a1", position = 0))
            }
        }
        open("search")
        // Switches to library search, where the query matches the stored song's title, and the
        // song row shows the artist linked through SongArtistMap.
        compose.onNodeWithContentDescription(text(R.string.search_library)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("moons")
        waitForText("Paper Moons")
        compose.onNodeWithText("Lumen Drift").assertExists()

        // Replacing the text with a word that nothing matches shows the no results text.
        compose.onNode(hasSetTextAction()).performTextReplacement("undertow")
        waitForText(text(R.string.no_results_found))
    }

    @Test
    fun aChosenSuggestionIsSearchedAndKeptInTheHistoryNewestFirst() {
        open("search")
        compose.onNode(hasSetTextAction()).performTextInput("harb")
        waitForText("harbor lights")
        compose.onNodeWithText("harbor lights").performClick()
        // Choosing a suggestion saves it to the history and opens a search that carries it as the
        // query argument.
        compose.waitUntil(20_000) { history() == listOf("harbor lights") }
        assertEquals("harbor lights", navController.currentBackStackEntry?.arguments?.getString("query"))

        // Going back returns to the search screen, where quiet harbor is offered and then chosen.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("quiet harbor").performClick()
        compose.waitUntil(20_000) { history() == listOf("quiet harbor", "harbor lights") }

        // A new search screen lists the whole history.
        open("search")
        // The collection is queried again on each fetch, so the wait sees the buttons once they
        // appear.
        val removeButtons = compose.onAllNodesWithContentDescription(text(R.string.remove_from_history))
        compose.waitUntil(20_000) { removeButtons.fetchSemanticsNodes().size == 2 }
        // The first button removes the newest entry, quiet harbor.
        removeButtons.onFirst().performClick()
        compose.waitUntil(20_000) { history() == listOf("harbor lights") }
    }

    @Test
    fun anOnlineQueryListsTheResultsOfEachKindAndMoreOfOneKind() {
        open("search/harbor")
        waitForText("Ferry Lights")

        // This is the Songs filter, told apart from other Songs text by its click action.
        compose.onNode(hasText(text(R.string.filter_songs)) and hasClickAction()).performClick()
        waitForText("Lanterns")
        // The fifth song comes with the second page, loaded at the end of the list.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(4)
        waitForText("Quiet Harbor")
    }
}
