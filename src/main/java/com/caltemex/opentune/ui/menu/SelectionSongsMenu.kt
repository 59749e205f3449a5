/*
 * Shows the menu and bar for songs selected in a list. SelectionBar shows a Select button while
 * selection is off. Once it is on, the bar shows a count and a button that opens SelectionSongMenu
 * through the shared menu state. SelectableSongRow adds or removes an item from a mutable list the
 * caller owns. The menu takes the database and player connection from composition locals and keeps
 * dialog flags and synced-playlist progress in remembered state. It watches the download map to
 * choose its download row, and most actions end by closing the menu and clearing the selection.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.screens.library.librarySongsCloseIcon
import com.caltemex.opentune.ui.screens.library.librarySongsSelectionMoreVertIcon
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Uses the platform's built-in cancel string, not an app resource.
 */
@Composable
private fun RowScope.CancelTextButtonLabel() {
    Text(
        text = stringResource(android.R.string.cancel),
      
    )
}

@Composable
private fun RowScope.OkTextButtonLabel() {
    Text(
        text = stringResource(android.R.string.ok),
    )
}

/**
 * The confirmation string's placeholder is filled with the fixed text "selection", not with a list
 * name.
 */
@Composable
private fun ColumnScope.RemoveDownloadPlaylistConfirmDialogText() {
    Text(
        text = stringResource(R.string.remove_download_playlist_confirm, "selection"),
        modifier = Modifier.padding(horizontal = 18.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * These three 28 dp icons, tinted onSurfaceVariant, serve the grid row at the top of the menu. The
 * list rows below use untinted, default-sized versions such as PlayButtonIcon.
 */
@Composable
private fun PlayIcon() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun ShuffleIcon() {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun PlaylistAddIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_add),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun PlayLabel() {
    Text(
        text = stringResource(R.string.play),
        
    )
}

@Composable
private fun PlayButtonIcon() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null
    )
}

@Composable
private fun ShuffleLabel() {
    Text(
        text = stringResource(R.string.shuffle),
        
    )
}

@Composable
private fun ShuffleButtonIcon() {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null
    )
}

@Composable
private fun AddToQueueLabel() {
    Text(
        text = stringResource(R.string.add_to_queue),
        
    )
}

@Composable
private fun QueueMusicIcon() {
    Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null
    )
}

@Composable
private fun AddToPlaylistLabel() {
    Text(
        text = stringResource(R.string.add_to_playlist),
        
    )
}

@Composable
private fun PlaylistAddButtonIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_add),
        contentDescription = null
    )
}

@Composable
private fun LikeAllLabel() {
    Text(
        text = stringResource(R.string.like_all),
    )
}

/**
 * The error colour sets the remove row apart from the other, non-destructive rows.
 */
@Composable
private fun RemoveDownloadLabel() {
    Text(
        text = stringResource(R.string.remove_download),
        color = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun OfflineIcon() {
    Icon(
        painter = painterResource(R.drawable.offline),
        contentDescription = null
    )
}

@Composable
private fun DownloadingLabel() {
    Text(
        text = stringResource(R.string.downloading),
        
    )
}

/**
 * Sits in the icon slot of the downloading row: 24 dp with a 2 dp stroke.
 */
@Composable
private fun DownloadingProgressIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp
    )
}

@Composable
private fun DownloadLabel() {
    Text(
        text = stringResource(R.string.action_download),

    )
}

@Composable
private fun DownloadIcon() {
    Icon(
        painter = painterResource(R.drawable.download),
        contentDescription = null
    )
}

@Composable
private fun DeleteLabel() {
    Text(
        text = stringResource(R.string.delete),

    )
}

@Composable
private fun DeleteIcon() {
    Icon(
        painter = painterResource(R.drawable.delete),
        contentDescription = null
    )
}

/**
 * The menu of the songs selected in a list. Delete shows where they were selected in a playlist
 * (songPosition: their entries there) and takes them out of it. Every action ends the selection.
 */
@Composable
fun SelectionSongMenu(
    songSelection: List<Song>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
    songPosition: List<PlaylistSongMap>? = null,
) {
    val database = LocalDatabase.current
    // With no player connection the menu renders nothing, since playback, queueing and downloads
    // all go through it.
    val playerConnection = LocalPlayerConnection.current ?: return
    val coroutineScope = rememberCoroutineScope()
    // Each flag drives one dialog rendered below. Being remembered, the flags survive
    // recomposition but reset when the menu leaves composition.
    var showChoosePlaylistDialog by remember { mutableStateOf(false) }
    var showChooseOnlinePlaylistDialog by remember { mutableStateOf(false) }
    var showRemoveDownloadDialog by remember { mutableStateOf(false) }
    // The add to a synced playlist, while it runs: its percentage and status.
    var progress by remember { mutableStateOf<Pair<Int, String>?>(null) }
    // Collecting downloads as state makes the download row recompose when any download changes
    // state.
    val downloadUtil = playerConnection.service.mediaLibrarySessionCallback.downloadUtil
    val downloads by downloadUtil.downloads.collectAsState()

    // Dismisses the menu, then leaves selection mode through clearAction.
    fun done() {
        onDismiss()
        clearAction()
    }

    // Closes first, then replaces the player queue with every selected song. shuffled() returns a
    // new list, so songSelection keeps its order.
    fun play(shuffle: Boolean) {
        done()
        playerConnection.playQueue(ListQueue(songSelection.let { if (shuffle) it.shuffled() else it }.map { it.toMediaItem() }))
    }

    // Database work ends before the menu closes: closing it cancels its scope.
    fun act(block: suspend () -> Unit) {
        coroutineScope.launch {
            block()
            // Runs only if block returns normally. If block throws, the coroutine ends and the
            // menu stays open.
            done()
        }
    }

    // Song ids are handed over through onGetSong. Dismissing this dialog also closes the menu and
    // clears the selection.
    AddToPlaylistDialog(
        isVisible = showChoosePlaylistDialog,
        onGetSong = { songSelection.map { it.id } },
        onDismiss = {
            showChoosePlaylistDialog = false
            done()
        },
    )

    // Dismissing this dialog only hides it; the menu and the selection stay. onProgressStart(true)
    // sets progress to 0 with an empty status, and false sets it to null. Percentage and status
    // updates are dropped while progress is null, because both go through progress?.copy.
    AddToPlaylistDialogOnline(
        isVisible = showChooseOnlinePlaylistDialog,
        songs = songSelection,
        onDismiss = { showChooseOnlinePlaylistDialog = false },
        onProgressStart = { progress = if (it) 0 to "" else null },
        onPercentageChange = { progress = progress?.copy(first = it) },
        onStatusChange = { progress = progress?.copy(second = it) },
    )
    // Confirm closes the menu first, then asks downloadUtil to remove each selected song's
    // download. Cancel or an outside tap only hides the dialog.
    if (showRemoveDownloadDialog) {
        AlertDialog(
            onDismissRequest = { showRemoveDownloadDialog = false },
            text = { Column { RemoveDownloadPlaylistConfirmDialogText() } },
            confirmButton = {
                TextButton(
                    onClick = {
                        done()
                        songSelection.forEach { downloadUtil.remove(it.id) }
                    },
                ) { OkTextButtonLabel() }
            },
            dismissButton = { TextButton(onClick = { showRemoveDownloadDialog = false }) { CancelTextButtonLabel() } },
        )
    }

    Column {
        // Shown only while progress is set. The percentage is turned into a fraction, e.g. 45
        // gives 0.45.
        progress?.let { (percentage, status) ->
            LinearProgressIndicator(progress = { percentage / 100f })
            Text(status)
        }
        // This row repeats Play, Shuffle and Add to playlist from the list below as large buttons.
        MenuGridRow {
            MenuGridButton({ PlayIcon() }, R.string.play) { play(shuffle = false) }
            MenuGridButton({ ShuffleIcon() }, R.string.shuffle) { play(shuffle = true) }
            MenuGridButton({ PlaylistAddIcon() }, R.string.add_to_playlist) { showChoosePlaylistDialog = true }
        }
        HorizontalDivider()
        LazyColumn {
            item { MenuListItem({ PlayLabel() }, { PlayButtonIcon() }) { play(shuffle = false) } }
            item { MenuListItem({ ShuffleLabel() }, { ShuffleButtonIcon() }) { play(shuffle = true) } }
            item {
                MenuListItem({ AddToQueueLabel() }, { QueueMusicIcon() }) {
                    done()
                    playerConnection.addToQueue(songSelection.map { it.toMediaItem() })
                }
            }
            item { MenuListItem({ AddToPlaylistLabel() }, { PlaylistAddButtonIcon() }) { showChoosePlaylistDialog = true } }
            item {
                // Marks every selected song liked in one database query. A song with a likedDate
                // keeps it; the rest all get the same now. No icon is passed for this row.
                MenuListItem({ LikeAllLabel() }, null) {
                    act {
                        val now = LocalDateTime.now()
                        database.query {
                            songSelection.forEach { update(it.song.copy(liked = true, likedDate = it.song.likedDate ?: now)) }
                        }
                    }
                }
            }
            item {
                // Branches are checked in order. If every song is completed, the row offers
                // removal; all() on an empty selection is true, so an empty selection also lands
                // here. Otherwise, if any song is queued or downloading, the spinner row opens the
                // same remove dialog. A mixed selection with some songs completed and none in
                // progress falls to the last branch, which calls download for every selected song,
                // finished ones included.
                when {
                    songSelection.all { downloads[it.id]?.state == Download.STATE_COMPLETED } ->
                        MenuListItem({ RemoveDownloadLabel() }, { OfflineIcon() }) { showRemoveDownloadDialog = true }
                    // isDownloading collects the download flow again inside this item rather than
                    // reusing downloads.
                    isDownloading(songSelection.map { it.id }) ->
                        MenuListItem({ DownloadingLabel() }, { DownloadingProgressIndicator() }) { showRemoveDownloadDialog = true }
                    else -> MenuListItem({ DownloadLabel() }, { DownloadIcon() }) {
                        done()
                        songSelection.forEach { downloadUtil.download(it.toMediaMetadata()) }
                    }
                }
            }
            // Delete appears only when songPosition is given. It deletes those playlist entries by
            // id in one query, then closes the menu.
            if (songPosition != null) {
                item {
                    MenuListItem({ DeleteLabel() }, { DeleteIcon() }) {
                        act { database.query { songPosition.forEach { deletePlaylistSongMap(it.id) } } }
                    }
                }
            }
            item {
                // Opens the synced-playlist dialog without closing the menu, so the progress bar
                // at the top can show.
                MenuListItem({ Text(stringResource(R.string.your_youtube_playlists)) }, { PlaylistAddButtonIcon() }) {
                    showChooseOnlinePlaylistDialog = true
                }
            }
        }
    }
}

/** Whether any of the songs is queued or downloading. */
@Composable
internal fun isDownloading(songIds: List<String>): Boolean {
    // Needs a player connection in composition; the !! throws when there is none.
    val downloads by LocalPlayerConnection.current!!.service.mediaLibrarySessionCallback.downloadUtil.downloads.collectAsState()
    // Only the queued and downloading states count. An id missing from the map gives null, and
    // completed or failed entries are in neither state, so all of these read as not downloading.
    return songIds.any { downloads[it]?.state in listOf(Download.STATE_QUEUED, Download.STATE_DOWNLOADING) }
}

/**
 * A list's way into selection mode (songs null while it is off): then how many songs are selected,
 * close to end the mode, and more for the menu of the selected songs.
 */
@Composable
fun SelectionBar(
    songs: List<Song>?,
    onSelect: (Boolean) -> Unit,
    songPosition: List<PlaylistSongMap>? = null,
) {
    val menuState = LocalMenuState.current
    // While songs is null only the Select button is drawn; pressing it reports true and the early
    // return skips the row.
    if (songs == null) return TextButton(onClick = { onSelect(true) }) { Text(stringResource(R.string.select)) }
    // mergeDescendants lets accessibility services treat the close button, count and more button
    // as one node.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.semantics(mergeDescendants = true) {}) {
        IconButton(onClick = { onSelect(false) }, content = librarySongsCloseIcon)
        // songs.size both picks the plural form and fills the number placeholder.
        Text(pluralStringResource(R.plurals.n_selected, songs.size, songs.size))
        // The menu captures the current songs. Its dismiss is menuState::dismiss, and its
        // clearAction reports false to leave selection mode.
        IconButton(
            onClick = { menuState.show { SelectionSongMenu(songs, menuState::dismiss, { onSelect(false) }, songPosition) } },
            content = librarySongsSelectionMoreVertIcon,
        )
    }
}

// A song of a list in selection mode: a tap checks or unchecks it.
@Composable
fun <T> SelectableSongRow(song: Song, item: T, selection: MutableList<T>) = SongListItem(
    song = song,
    modifier = Modifier.toggleable(item in selection) { if (it) selection += item else selection -= item },
    trailingContent = { Checkbox(item in selection, null) },
)
