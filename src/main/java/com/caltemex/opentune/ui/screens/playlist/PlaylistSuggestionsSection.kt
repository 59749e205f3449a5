/*
 * Lists songs the view model suggests for the local playlist under a heading. Each song can be
 * played from its row or added from its button, and a refresh button sits at the end. Suggestions
 * may be null, which shows nothing, or empty, which shows a message. Adding goes through contains:
 * a song already present is held in the duplicate state, which opens a confirm dialog. Confirming
 * adds the song, and confirming, cancelling or dismissing all clear the state. The fixed texts and
 * icons come from PlaylistSuggestionSectionLambdas.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.caltemex.opentune.R
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.YouTubeListItem
import com.caltemex.opentune.viewmodels.LocalPlaylistViewModel

/**
 * Songs YouTube relates to the local playlist's songs: tap plays one's radio, the add button puts it
 * at the end of the playlist (a song already in it asks first), refresh shows others.
 */
@Composable
fun PlaylistSuggestionsSection(
    modifier: Modifier = Modifier,
    viewModel: LocalPlaylistViewModel = hiltViewModel(),
) {
    // Nullable, so tapping a row does nothing without a player connection.
    val playerConnection = LocalPlayerConnection.current
    val suggestions by viewModel.suggestions.collectAsState()
    // The song waiting for confirmation; a non-null value is what shows the dialog. It uses
    // remember, not rememberSaveable, so a pending confirmation does not survive recreation.
    var duplicate by remember { mutableStateOf<SongItem?>(null) }
    Column(modifier) {
        Text(
            text = stringResource(R.string.you_might_like),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
        // True only for a loaded empty list; null suggestions show neither this message nor any
        // rows.
        if (suggestions?.isEmpty() == true) {
            Text(stringResource(R.string.error_no_similar_songs), modifier = Modifier.padding(horizontal = 12.dp))
        }
        // Rows are composed with forEach inside a plain Column, not a lazy list, so every
        // suggestion composes at once.
        suggestions?.forEach { song ->
            YouTubeListItem(
                item = song,
                trailingContent = {
                    IconButton(
                        onClick = { if (viewModel.contains(song)) duplicate = song else viewModel.add(song) },
                        content = PlaylistSuggestionSectionLambdas.addToPlaylistIcon,
                    )
                },
                modifier = Modifier.clickable { playerConnection?.playQueue(YouTubeQueue.radio(song.toMediaMetadata())) },
            )
        }
        // Refresh is offered in every state, including null and empty suggestions.
        TextButton(
            onClick = viewModel::refreshSuggestions,
            content = PlaylistSuggestionSectionLambdas.refreshSuggestionsRow,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
    // The song is captured from duplicate when the dialog composes, so confirming adds the song
    // that raised the dialog and then closes it.
    duplicate?.let { song ->
        AlertDialog(
            onDismissRequest = { duplicate = null },
            title = PlaylistSuggestionSectionLambdas.duplicatesText,
            text = { Column(content = PlaylistSuggestionSectionLambdas.duplicatesDescriptionText) },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.add(song)
                        duplicate = null
                    },
                    content = PlaylistSuggestionSectionLambdas.addAnywayText,
                )
            },
            dismissButton = {
                TextButton(onClick = { duplicate = null }, content = PlaylistSuggestionSectionLambdas.cancelText)
            },
        )
    }
}
