package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import java.time.LocalDateTime
import kotlinx.coroutines.launch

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

@Composable
private fun ColumnScope.RemoveDownloadPlaylistConfirmDialogText() {
    // The literal "selection" is the format argument for remove_download_playlist_confirm; if that
    // string gains more placeholders, formatting throws for lack of arguments.
    Text(
        text = stringResource(R.string.remove_download_playlist_confirm, "selection"),
        modifier = Modifier.padding(horizontal = 18.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
private fun PlayIcon() {
    // Unlike PlayButtonIcon, this is enlarged to 28dp and tinted onSurfaceVariant instead of
    // taking the surrounding content color.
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
    // A null description makes the icon decorative, so screen readers skip it and any spoken
    // meaning must come from nearby text.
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

@Composable
private fun DownloadingProgressIndicator() {
    // No progress value is passed, so the spinner is indeterminate; 24dp with a 2dp stroke matches
    // the default Icon size.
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
    val playerConnection = LocalPlayerConnection.current ?: return
    val coroutineScope = rememberCoroutineScope()
    var showChoosePlaylistDialog by remember { mutableStateOf(false) }

    fun done() {
        onDismiss()
        clearAction()
    }

    fun play(shuffle: Boolean) {
        done()
        playerConnection.playQueue(ListQueue(songSelection.let { if (shuffle) it.shuffled() else it }.map { it.toMediaItem() }))
    }

    // Database work ends before the menu closes: closing it cancels its scope.
    fun act(block: suspend () -> Unit) {
        coroutineScope.launch {
            block()
            done()
        }
    }

    AddToPlaylistDialog(
        isVisible = showChoosePlaylistDialog,
        onGetSong = { songSelection.map { it.id } },
        onDismiss = {
            showChoosePlaylistDialog = false
            done()
        },
    )

    Column {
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
                MenuListItem({ LikeAllLabel() }, null) {
                    act {
                        val now = LocalDateTime.now()
                        database.query {
                            songSelection.forEach { update(it.song.copy(liked = true, likedDate = it.song.likedDate ?: now)) }
                        }
                    }
                }
            }
            if (songPosition != null) {
                item {
                    MenuListItem({ DeleteLabel() }, { DeleteIcon() }) {
                        act { database.query { songPosition.forEach { deletePlaylistSongMap(it.id) } } }
                    }
                }
            }
        }
    }
}
