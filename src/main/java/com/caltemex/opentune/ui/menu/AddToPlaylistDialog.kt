/*
 * Picks a local playlist for a batch of song ids and writes them into it, warning first when some
 * are already in it. Four views share one set of remembered states, and one when block picks which
 * to show: the list of already present songs, the duplicate warning, the create-playlist dialog
 * and the default playlist list. A click in the list either fills the duplicate state or writes
 * right away. The duplicate warning then either writes or fills the already present list. Every
 * write goes through add, which closes the dialog only after the database call returns.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.component.ThumbnailShape
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Adds the songs that onGetSong gives (stored in the database by then) to a local playlist chosen
 * here, or to one created here. Songs that the playlist holds already are added only if asked.
 */
@Composable
fun AddToPlaylistDialog(
    isVisible: Boolean,
    onGetSong: suspend (Playlist) -> List<String>,
    onDismiss: () -> Unit,
) {
    // Returning before any remember means a hidden dialog keeps no state. Each time isVisible
    // turns true, the duplicate and already present states start empty and the coroutine scope is
    // new.
    if (!isVisible) return
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // The list stays empty until the database flow emits, so the dialog may open with only the
    // create row.
    val playlists by database.playlists().collectAsState(emptyList())
    var showCreatePlaylistDialog by remember { mutableStateOf(false) }
    // The playlist chosen, the songs to add and those of them that it holds.
    var duplicates by remember { mutableStateOf<Triple<Playlist, List<String>, List<String>>?>(null) }
    // Songs shown when skipping duplicates would leave nothing to add. Once this list is
    // non-empty, its view wins over every other branch of the when below.
    var alreadyInPlaylist by remember { mutableStateOf<List<Song>>(emptyList()) }

    // Writes, then dismisses, in that order. If the caller answers onDismiss by setting isVisible
    // to false, the early return drops this composable's scope, which would cancel a write still
    // running.
    fun add(playlist: Playlist, songIds: List<String>) {
        coroutineScope.launch {
            database.addSongToPlaylist(playlist, songIds)
            onDismiss()
        }
    }

    // Copied to a local val because a delegated var can't be smart-cast to non-null for the
    // destructuring below.
    val pending = duplicates
    when {
        // Checked first, so the already present list stays up whatever the other states hold.
        alreadyInPlaylist.isNotEmpty() -> AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            text = {
                LazyColumn {
                    item {
                        ListItem(
                            headlineContent = alreadyInPlaylistText,
                            leadingContent = closeIconTinted,
                            modifier = Modifier.clickable(onClick = onDismiss),
                        )
                    }
                    items(alreadyInPlaylist) { SongListItem(song = it, isSwipeable = false) }
                }
            },
        )

        pending != null -> {
            // songIds is everything onGetSong returned; duplicateIds is the subset already in the
            // playlist, in the same order and with repeats kept.
            val (playlist, songIds, duplicateIds) = pending
            AlertDialog(
                onDismissRequest = onDismiss,
                title = ComposableSingletonsAddToPlaylistDialogKt.duplicatesTitle,
                text = {
                    Text(
                        if (duplicateIds.size == 1) {
                            stringResource(R.string.duplicates_description_single)
                        } else {
                            stringResource(R.string.duplicates_description_multiple, duplicateIds.size)
                        },
                    )
                },
                confirmButton = {
                    Row {
                        TextButton(
                            onClick = {
                                val rest = songIds.filterNot { it in duplicateIds }
                                if (rest.isNotEmpty()) {
                                    add(playlist, rest)
                                } else {
                                    // Nothing is left to add: the songs are listed as already there.
                                    coroutineScope.launch {
                                        // Each distinct duplicate id is looked up once, and ids
                                        // with no stored song are dropped. If none remain, the
                                        // list stays empty and, with duplicates cleared, the
                                        // dialog falls back to the playlist list.
                                        alreadyInPlaylist = duplicateIds.distinct().mapNotNull { database.song(it).first() }
                                        duplicates = null
                                    }
                                }
                            },
                            content = ComposableSingletonsAddToPlaylistDialogKt.skipDuplicatesLabel,
                        )
                        // Adds the whole batch, repeats included.
                        TextButton(
                            onClick = { add(playlist, songIds) },
                            content = ComposableSingletonsAddToPlaylistDialogKt.addAnywayLabel,
                        )
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss, content = ComposableSingletonsAddToPlaylistDialogKt.duplicatesCancelLabel)
                },
            )
        }

        // Closing the create dialog returns to the playlist list rather than dismissing the whole
        // dialog.
        showCreatePlaylistDialog -> CreatePlaylistDialog(onDismiss = { showCreatePlaylistDialog = false })

        else -> AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.add_to_playlist)) },
            text = {
                LazyColumn {
                    item {
                        ListItem(
                            headlineContent = { Text(stringResource(R.string.create_playlist)) },
                            leadingContent = { Icon(painterResource(R.drawable.add), contentDescription = null) },
                            modifier = Modifier.clickable { showCreatePlaylistDialog = true },
                        )
                    }
                    // Only editable playlists are offered, and rows are keyed by playlist id.
                    items(playlists.filter { it.playlist.isEditable }, key = { it.id }) { playlist ->
                        ListItem(
                            headlineContent = { Text(playlist.playlist.name) },
                            leadingContent = {
                                ItemThumbnail(
                                    thumbnailUrl = playlist.playlist.thumbnailUrl,
                                    isActive = false,
                                    isPlaying = false,
                                    shape = ThumbnailShape,
                                    modifier = Modifier.size(listThumbnailSize),
                                )
                            },
                            modifier = Modifier.clickable {
                                coroutineScope.launch {
                                    // onGetSong runs inside the coroutine and may suspend. The
                                    // playlist's current songs are read once with first(), not
                                    // observed.
                                    val songIds = onGetSong(playlist)
                                    val inPlaylist = database.playlistSongs(playlist.id).first().map { it.id }.toSet()
                                    // Keeps the order and repeats of songIds. With no overlap the
                                    // batch is written at once; otherwise the duplicate warning
                                    // takes over on the next composition.
                                    val duplicateIds = songIds.filter { it in inPlaylist }
                                    if (duplicateIds.isEmpty()) {
                                        add(playlist, songIds)
                                    } else {
                                        duplicates = Triple(playlist, songIds, duplicateIds)
                                    }
                                }
                            },
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = onDismiss, content = ComposableSingletonsAddToPlaylistDialogKt.cancelLabel)
            },
        )
    }
}

/**
 * Inserts a new playlist under the trimmed name. OK stays disabled while the field is blank or
 * only whitespace, so the stored name is never empty.
 */
@Composable
private fun CreatePlaylistDialog(onDismiss: () -> Unit) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.create_playlist)) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.playlist_name)) },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                enabled = name.isNotBlank(),
                onClick = {
                    coroutineScope.launch {
                        // onDismiss runs only after the insert has returned, returning to the
                        // list, which follows database.playlists().
                        database.query { insert(PlaylistEntity(name = name.trim())) }
                        onDismiss()
                    }
                },
            ) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
