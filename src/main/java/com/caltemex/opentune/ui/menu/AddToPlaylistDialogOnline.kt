/*
 * Pushes a list of stored songs into a YouTube-synced playlist one song at a time and mirrors each
 * success into the local database. Picking a playlist closes the picker and starts process in this
 * composable's scope. The scope and the summary states are created before the isVisible check, so
 * hiding the picker does not cancel the work. Progress goes out through the caller's callbacks
 * after every song, and the final counts land in two remembered states that show the summary
 * dialog.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.innertube.YouTube
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Result of one run: total is the number of songs given, and each song adds to exactly one of the
 * two counts. failedSongs holds the titles of the songs YouTube refused, in order.
 */
data class ProcessingSummary(
    val total: Int,
    val successCount: Int,
    val failureCount: Int,
    val failedSongs: List<String>,
)

/**
 * Adds local songs to a synced playlist chosen here: each song is added online first and, once
 * YouTube has it, to the local copy too. The caller shows the progress that the callbacks report;
 * the summary shows here at the end, also after the caller has hidden the dialog.
 */
@Composable
fun AddToPlaylistDialogOnline(
    isVisible: Boolean,
    songs: List<Song>,
    onDismiss: () -> Unit,
    onProgressStart: (Boolean) -> Unit,
    onPercentageChange: (Int) -> Unit,
    onStatusChange: (String) -> Unit,
) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    val playlists by database.playlists().collectAsState(emptyList())
    val processingSummary = remember { mutableStateOf<ProcessingSummary?>(null) }
    val showResultDialog = remember { mutableStateOf(false) }

    /**
     * onDismiss comes first, so the picker closes at once. The loop then runs sequentially, with
     * one network call per song.
     */
    fun process(playlist: Playlist, browseId: String) {
        onDismiss()
        coroutineScope.launch {
            onProgressStart(true)
            val total = songs.size
            val successCount = AtomicInteger()
            val failCount = AtomicInteger()
            val failedSongs = mutableListOf<String>()
            songs.forEachIndexed { index, song ->
                YouTube.addToPlaylist(browseId, song.id)
                    .onSuccess {
                        // Only songs YouTube accepted are written to the local copy, so a refused
                        // song appears in neither playlist.
                        database.addSongToPlaylist(playlist, listOf(song.id))
                        successCount.incrementAndGet()
                    }.onFailure {
                        failCount.incrementAndGet()
                        failedSongs += song.song.title
                    }
                // The percentage uses integer division after each song: with 3 songs it reports
                // 33, 66 and 100. An empty list skips the loop, so no division by zero happens.
                reportImportProgress(onPercentageChange, (index + 1) * 100 / total, onStatusChange, index + 1, total, failCount)
            }
            processSongsProgressStart(onProgressStart)
            // The summary and visibility states are handed over so the helper can fill them once
            // the loop has ended.
            processSongsCompletion(onPercentageChange, total, successCount, failCount, failedSongs, processingSummary, showResultDialog)
        }
    }

    val summary = processingSummary.value
    /**
     * Shown regardless of isVisible, so the summary appears after the picker is gone. Both ways of
     * closing only clear showResultDialog and leave processingSummary as it is.
     */
    if (showResultDialog.value && summary != null) {
        AlertDialog(
            onDismissRequest = { showResultDialog.value = false },
            title = ComposableSingletonsAddToPlaylistDialogOnlineKt.importCompleteTitle,
            text = {
                Column {
                    // For example, 5 songs with 1 refused read "Added: 4/5" and "Failed: 1",
                    // followed by the refused title.
                    Text("Added: ${summary.successCount}/${summary.total}\nFailed: ${summary.failureCount}")
                    summary.failedSongs.forEach { Text(it) }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { showResultDialog.value = false },
                    content = ComposableSingletonsAddToPlaylistDialogOnlineKt.okLabel,
                )
            },
        )
    }

    if (!isVisible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.add_to_playlist)) },
        text = {
            LazyColumn {
                item(content = ComposableSingletonsAddToPlaylistDialogOnlineKt.syncedNote)
                // Only playlists with a browseId are listed, which is why the !! in the click
                // handler never meets null.
                items(playlists.filter { it.playlist.browseId != null }, key = { it.id }) { playlist ->
                    ListItem(
                        headlineContent = { Text(playlist.playlist.name) },
                        modifier = Modifier.clickable { process(playlist, playlist.playlist.browseId!!) },
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
