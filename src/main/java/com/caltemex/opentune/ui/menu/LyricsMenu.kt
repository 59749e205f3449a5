/*
 * Shows the lyrics actions as a grid of four buttons, along with the dialogs they open, each
 * guarded by its own remembered flag. Edit and translate only set a flag, search opens the query
 * dialog that hands off to the results dialog, and refetch goes straight to the view model.
 * Saving, searching, translating and refetching are all done by LyricsMenuViewModel, which this
 * menu only calls. Most confirming actions call onDismiss to close the whole menu rather than just
 * their dialog.
 */
package com.caltemex.opentune.ui.menu

import android.app.SearchManager
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.lyrics.LYRICS_NOT_FOUND
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.cachedLargeIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.cancelButtonText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.editIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.editLargeIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.loadingItem
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.lyricsLabel
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.okButtonText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.searchIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.searchLargeIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.searchLyricsText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.searchOnlineButtonText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.songArtistsLabel
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.songTitleLabel
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.translateButtonText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.translateCancelButtonText
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.translateIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.translateLargeIcon
import com.caltemex.opentune.ui.menu.ComposableSingletonsLyricsMenu.translateText
import com.caltemex.opentune.viewmodels.LyricsMenuViewModel
import java.util.Locale

/** The menu of the lyrics view: edit, refetch, translate or search the song's lyrics. */
@Composable
fun LyricsMenu(
    lyricsProvider: () -> LyricsEntity?,
    mediaMetadataProvider: () -> MediaMetadata,
    onDismiss: () -> Unit,
    viewModel: LyricsMenuViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    var showEditDialog by remember { mutableStateOf(false) }
    var showSearchDialog by remember { mutableStateOf(false) }
    var showSearchResultDialog by remember { mutableStateOf(false) }
    var showTranslateDialog by remember { mutableStateOf(false) }

    if (showEditDialog) {
        // Remembered only while the dialog is up, so each opening starts from the current lyrics.
        // The not-found marker becomes an empty field instead of being shown as text.
        var text by remember { mutableStateOf(lyricsProvider()?.lyrics?.takeUnless { it == LYRICS_NOT_FOUND }.orEmpty()) }
        // OK saves under the current song's id and closes the whole menu; Cancel closes only this
        // dialog.
        AlertDialog(
            onDismissRequest = { showEditDialog = false },
            icon = editIcon,
            text = { OutlinedTextField(value = text, onValueChange = { text = it }, label = lyricsLabel, modifier = Modifier.heightIn(max = 320.dp)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.saveLyrics(mediaMetadataProvider().id, text)
                        onDismiss()
                    },
                    content = okButtonText,
                )
            },
            dismissButton = { TextButton(onClick = { showEditDialog = false }, content = cancelButtonText) },
        )
    }

    if (showSearchDialog) {
        // Read when the dialog composes. OK searches with the edited title and artists but keeps
        // the song's own duration.
        val mediaMetadata = mediaMetadataProvider()
        var title by remember { mutableStateOf(mediaMetadata.title) }
        // Artist names are joined with ", ", the default separator of joinToString.
        var artists by remember { mutableStateOf(mediaMetadata.artists.joinToString { it.name }) }
        AlertDialog(
            onDismissRequest = { showSearchDialog = false },
            icon = searchIcon,
            title = searchLyricsText,
            text = {
                Column {
                    OutlinedTextField(value = title, onValueChange = { title = it }, label = songTitleLabel, singleLine = true)
                    OutlinedTextField(value = artists, onValueChange = { artists = it }, label = songArtistsLabel, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.search(title, artists, mediaMetadata.duration)
                        showSearchDialog = false
                        showSearchResultDialog = true
                    },
                    content = okButtonText,
                )
            },
            dismissButton = {
                Row {
                    TextButton(onClick = { showSearchDialog = false }, content = cancelButtonText)
                    TextButton(
                        onClick = {
                            // A device without a web search app does nothing.
                            runCatching {
                                // For example, artists "A, B" and title "X" give the query "A, B X
                                // lyrics". The search dialog closes whether or not an app took the
                                // intent.
                                context.startActivity(
                                    Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "$artists $title lyrics"),
                                )
                            }
                            showSearchDialog = false
                        },
                        content = searchOnlineButtonText,
                    )
                }
            },
        )
    }

    if (showSearchResultDialog) {
        // Both flows are collected only while the results dialog is composed.
        val results by viewModel.results.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        AlertDialog(
            onDismissRequest = {
                viewModel.cancelSearch()
                showSearchResultDialog = false
            },
            icon = searchIcon,
            title = searchLyricsText,
            text = {
                LazyColumn {
                    // Each result previews its first three lines with time tags stripped. The
                    // regex drops bracketed or angled runs of digits, colons and dots, so
                    // "[00:12.50]Hello" shows as "Hello".
                    items(results) { result ->
                        ListItem(
                            overlineContent = { Text(result.providerName) },
                            headlineContent = {
                                Text(result.lyrics.lines().take(3).joinToString("\n") { it.replace(Regex("""[\[<][\d:.]+[\]>]"""), "").trim() })
                            },
                            modifier = Modifier.clickable {
                                // Picking a result stops the running search, then saves the full
                                // text, time tags included, under the current song's id.
                                viewModel.cancelSearch()
                                viewModel.saveLyrics(mediaMetadataProvider().id, result.lyrics)
                                onDismiss()
                            },
                        )
                    }
                    // The loading row trails any results already in. The not-found text appears
                    // only once loading has stopped with nothing found.
                    if (isLoading) item(content = loadingItem)
                    if (!isLoading && results.isEmpty()) item { Text(stringResource(R.string.lyrics_not_found)) }
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.cancelSearch()
                        showSearchResultDialog = false
                    },
                    content = cancelButtonText,
                )
            },
        )
    }

    if (showTranslateDialog) {
        // Defaults to the device locale's language code, for example "en", and is passed to
        // translate exactly as typed.
        var language by remember { mutableStateOf(Locale.getDefault().language) }
        AlertDialog(
            onDismissRequest = { showTranslateDialog = false },
            icon = translateIcon,
            title = translateText,
            text = {
                OutlinedTextField(
                    value = language,
                    onValueChange = { language = it },
                    label = { Text(stringResource(R.string.target_language)) },
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val lyrics = lyricsProvider()?.takeUnless { it.lyrics == LYRICS_NOT_FOUND }
                        if (lyrics != null) {
                            // Missing lyrics or the not-found marker skip the call, and the menu
                            // closes either way. The failure callback shows a toast through the
                            // captured context.
                            viewModel.translate(lyrics, language) {
                                Toast.makeText(context, R.string.translation_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                        onDismiss()
                    },
                    content = translateButtonText,
                )
            },
            dismissButton = { TextButton(onClick = { showTranslateDialog = false }, content = translateCancelButtonText) },
        )
    }

    // Edit, translate and search only open their dialogs; refetch passes the current metadata to
    // the view model and closes the menu at once.
    MenuGridRow {
        MenuGridButton(editLargeIcon, R.string.edit) { showEditDialog = true }
        MenuGridButton(cachedLargeIcon, R.string.refetch) {
            viewModel.refetchLyrics(mediaMetadataProvider())
            onDismiss()
        }
        MenuGridButton(translateLargeIcon, R.string.translate) { showTranslateDialog = true }
        MenuGridButton(searchLargeIcon, R.string.search_lyrics) { showSearchDialog = true }
    }
}
