/*
 * Builds the bottom-sheet menus for a stored playlist and for a YouTube playlist, plus the dialog
 * that imports a YouTube playlist as a local copy. Each menu reads database flows as Compose state
 * and keeps booleans that open its confirmation dialogs. Most actions first dismiss the menu and
 * then run in the caller's coroutine scope, so the work outlives the sheet. A YouTube playlist's
 * songs are fetched and inserted by storeSongs before a local playlist, sync or download uses
 * their ids. Import, sync and update run on Dispatchers.IO and pass a Main-dispatched scope to
 * showMessage.
 */
package com.caltemex.opentune.ui.menu

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.innertube.playlist
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.ExoDownloadService
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.AssignTagsDialog
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.YouTubeListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import com.caltemex.opentune.ui.component.ListItem as ItemRow

/**
 * The menu of a playlist of the database. The songs are read in the screen's scope, after the menu
 * has closed; downloading asks the download service for each song.
 */
@Composable
fun PlaylistMenu(
    playlist: Playlist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Without a player connection this returns before anything is composed, so neither the header
    // nor the entries appear.
    val playerConnection = LocalPlayerConnection.current ?: return
    // Collected live, so share, download and remove entries follow the playlist's current songs;
    // the value is an empty list until the first emission.
    val songs by database.playlistSongs(playlist.id).collectAsState(emptyList())
    val downloaded by database.downloadedSongs().collectAsState(emptyList())
    // True only when every song's id is in the downloaded list. An empty playlist is never
    // downloaded, so it shows the download entry. Example: songs a and b with downloaded a, b and
    // c give true; with only a downloaded, false.
    val isDownloaded = songs.isNotEmpty() && songs.all { song -> downloaded.any { it.id == song.id } }
    var showEditDialog by remember { mutableStateOf(false) }
    var showTagsDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showRemoveDownloadDialog by remember { mutableStateOf(false) }

    // Closes the menu, then reads the songs once with first() in the caller's scope rather than
    // using the collected state, which may still be its empty initial value. An empty playlist
    // skips block, so a block may call first() on its list.
    fun play(block: suspend (List<Song>) -> Unit) {
        onDismiss()
        coroutineScope.launch {
            // Shadows the collected songs with a fresh one-time read.
            val songs = database.playlistSongs(playlist.id).first()
            if (songs.isNotEmpty()) block(songs)
        }
    }

    if (showEditDialog) {
        // Remembered inside the if, so the state is dropped when the dialog closes and each
        // opening starts from the playlist's current name.
        var name by remember { mutableStateOf(playlist.playlist.name) }
        // Save is disabled for blank names, and the stored name is trimmed; for example "  Mix "
        // is saved as "Mix".
        AlertDialog(
            onDismissRequest = { showEditDialog = false },
            title = { Text(stringResource(R.string.edit_playlist)) },
            text = { PlaylistNameField(name) { name = it } },
            confirmButton = {
                TextButton(
                    enabled = name.isNotBlank(),
                    onClick = {
                        coroutineScope.launch { database.query { renamePlaylist(playlist.id, name.trim()) } }
                        onDismiss()
                    },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { showEditDialog = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
    // The dialog alone, as it has a manage tags button too.
    if (showTagsDialog) {
        // Returns with only the tags dialog, so the menu entries are not composed while it shows.
        // Its onDismiss closes the whole menu rather than clearing showTagsDialog.
        return AssignTagsDialog(playlistId = playlist.id, onDismiss = onDismiss)
    }
    if (showDeleteDialog) {
        // Deleting closes the menu first; the removal then runs in the caller's scope.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            text = { Text(stringResource(R.string.delete_playlist_confirm, playlist.playlist.name)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        coroutineScope.launch {
                            // In one database.query block, the playlist's song and tag rows are
                            // removed before the playlist row itself.
                            database.query {
                                clearPlaylist(playlist.id)
                                deletePlaylistTags(playlist.id)
                                deletePlaylist(playlist.id)
                            }
                        }
                    },
                    content = `ComposableSingletons$PlaylistMenuKt`.deleteOkLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }, content = `ComposableSingletons$PlaylistMenuKt`.deleteCancelLabel)
            },
        )
    }
    // Confirming sends one remove request per song id of the collected list.
    if (showRemoveDownloadDialog) {
        AlertDialog(
            onDismissRequest = { showRemoveDownloadDialog = false },
            text = { Text(stringResource(R.string.remove_download_playlist_confirm, playlist.playlist.name)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        removeDownloads(context, songs.map { it.id })
                    },
                    content = `ComposableSingletons$PlaylistMenuKt`.removeDownloadOkLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { showRemoveDownloadDialog = false }, content = `ComposableSingletons$PlaylistMenuKt`.removeDownloadCancelLabel)
            },
        )
    }

    // Header with the playlist's name and thumbnail.
    ItemRow(
        title = playlist.playlist.name,
        subtitle = null,
        thumbnailContent = {
            ItemThumbnail(
                thumbnailUrl = playlist.playlist.thumbnailUrl,
                isActive = false,
                isPlaying = false,
                shape = RoundedCornerShape(6.dp),
                modifier = Modifier.size(listThumbnailSize),
            )
        },
    )
    HorizontalDivider()
    // Entries in order: play grid, radio, play next, add to queue, edit, tags, download state, and
    // delete.
    LazyColumn {
        item(content = `ComposableSingletons$PlaylistMenuKt`.topSpacer)
        item {
            MenuGridRow {
                MenuGridButton(`ComposableSingletons$PlaylistMenuKt`.playIcon, R.string.play) {
                    // Queues the songs in the order the database returns them.
                    play { playerConnection.playQueue(ListQueue(it.map { song -> song.toMediaItem() })) }
                }
                MenuGridButton(`ComposableSingletons$PlaylistMenuKt`.shuffleIcon, R.string.shuffle) {
                    // Shuffles a copy of the list; the stored order is untouched.
                    play { playerConnection.playQueue(ListQueue(it.shuffled().map { song -> song.toMediaItem() })) }
                }
                MenuGridButton(`ComposableSingletons$PlaylistMenuKt`.shareIcon, R.string.share) {
                    onDismiss()
                    // With a browseId, one playlist link is shared. Otherwise each song gets a
                    // link on its own line; two songs give two lines, and no songs give an empty
                    // string.
                    shareLink(context, playlist.playlist.browseId?.let(::playlistLink) ?: songs.joinToString("\n") { songLink(it.id) })
                }
            }
        }
        item(content = `ComposableSingletons$PlaylistMenuKt`.gridSpacer)
        item {
            MenuListItem({ Text(stringResource(R.string.start_radio)) }, `ComposableSingletons$PlaylistMenuKt`.radioIcon) {
                // The radio is seeded by the first song; play never calls this with an empty list,
                // so first() does not throw here.
                play { playerConnection.playQueue(YouTubeQueue.radio(it.first().toMediaMetadata())) }
            }
        }
        item {
            MenuListItem({ Text(stringResource(R.string.play_next)) }, `ComposableSingletons$PlaylistMenuKt`.playNextIcon) {
                // Inserts all songs after the current one, in playlist order.
                play { playerConnection.playNext(it.map { song -> song.toMediaItem() }) }
            }
        }
        item {
            MenuListItem({ Text(stringResource(R.string.add_to_queue)) }, `ComposableSingletons$PlaylistMenuKt`.addToQueueIcon) {
                // Appends all songs to the end of the queue.
                play { playerConnection.addToQueue(it.map { song -> song.toMediaItem() }) }
            }
        }
        item {
            MenuListItem(`ComposableSingletons$PlaylistMenuKt`.editText, `ComposableSingletons$PlaylistMenuKt`.editIcon) {
                // Opens the rename dialog; the sheet stays until the dialog's save runs.
                showEditDialog = true
            }
        }
        item {
            MenuListItem(`ComposableSingletons$PlaylistMenuKt`.manageTagsText, `ComposableSingletons$PlaylistMenuKt`.manageTagsIcon) {
                // Opens the tags dialog, which replaces the menu content on the next composition.
                showTagsDialog = true
            }
        }
        item(content = `ComposableSingletons$PlaylistMenuKt`.downloadSpacer)
        item {
            // Exactly one of three entries shows: remove when all songs are downloaded, the
            // spinner while downloading, otherwise download.
            if (isDownloaded) {
                MenuListItem(`ComposableSingletons$PlaylistMenuKt`.removeDownloadText, `ComposableSingletons$PlaylistMenuKt`.removeDownloadIcon) {
                    showRemoveDownloadDialog = true
                }
            } else if (isDownloading(songs.map { it.id })) {
                // Tapping the spinner opens the same confirmation, which sends a remove request
                // for every song in the playlist.
                MenuListItem(`ComposableSingletons$PlaylistMenuKt`.downloadingText, `ComposableSingletons$PlaylistMenuKt`.downloadingSpinner) {
                    showRemoveDownloadDialog = true
                }
            } else {
                MenuListItem(`ComposableSingletons$PlaylistMenuKt`.downloadText, `ComposableSingletons$PlaylistMenuKt`.downloadIcon) {
                    onDismiss()
                    // Each song's title travels with its id as request data.
                    download(context, songs.map { it.id to it.song.title })
                }
            }
        }
        item(content = `ComposableSingletons$PlaylistMenuKt`.deleteSpacer)
        item {
            MenuListItem(`ComposableSingletons$PlaylistMenuKt`.deleteText, `ComposableSingletons$PlaylistMenuKt`.deleteIcon) {
                // Opens the delete confirmation instead of deleting at once.
                showDeleteDialog = true
            }
        }
        item(content = `ComposableSingletons$PlaylistMenuKt`.bottomSpacer)
    }
}

/**
 * The menu of a playlist of YouTube. Its songs are stored in the database before a local playlist
 * gets them; selectAction, when given, selects all of them on the screen.
 */
@Composable
fun YouTubePlaylistMenu(
    playlist: PlaylistItem,
    songs: List<SongItem>,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    selectAction: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Same early return as the stored-playlist menu when no player connection is present.
    val playerConnection = LocalPlayerConnection.current ?: return
    val downloaded by database.downloadedSongs().collectAsState(emptyList())
    // Same all-downloaded rule, applied to the songs passed in rather than to a database flow.
    val isDownloaded = songs.isNotEmpty() && songs.all { song -> downloaded.any { it.id == song.id } }
    var showChoosePlaylistDialog by remember { mutableStateOf(false) }
    var showImportDialog by remember { mutableStateOf(false) }
    var showRemoveDownloadDialog by remember { mutableStateOf(false) }

    // The whole playlist as YouTube gives it, its songs stored.
    suspend fun storeSongs(): List<String> =
        YouTube.playlist(playlist.id).getOrThrow().songs.map { song ->
            database.insert(song.toMediaMetadata())
            // Each fetched song is inserted before its id is returned, so callers that add the ids
            // to a playlist find the rows present. The list comes from a fresh fetch, not from
            // songs, and getOrThrow sends a failed fetch to the caller as an exception.
            song.id
        }

    // Always composed and shown through isVisible. It receives freshly stored ids, and closing it
    // also closes the menu.
    AddToPlaylistDialog(
        isVisible = showChoosePlaylistDialog,
        onGetSong = { storeSongs() },
        onDismiss = {
            showChoosePlaylistDialog = false
            onDismiss()
        },
    )
    // The dialog alone: the menu's entries go from the sheet behind it.
    if (showImportDialog) {
        // Returns with only the import dialog, which is handed storeSongs so ids are fetched and
        // stored when it needs them.
        return ImportPlaylistDialog(playlist = playlist, coroutineScope = coroutineScope, onGetSong = ::storeSongs, onDismiss = onDismiss)
    }
    if (showRemoveDownloadDialog) {
        // Confirming sends one remove request per id in the given songs list.
        AlertDialog(
            onDismissRequest = { showRemoveDownloadDialog = false },
            text = { Text(stringResource(R.string.remove_download_playlist_confirm, playlist.title)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        removeDownloads(context, songs.map { it.id })
                    },
                    content = `ComposableSingletons$YouTubePlaylistMenuKt`.okLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { showRemoveDownloadDialog = false }, content = `ComposableSingletons$YouTubePlaylistMenuKt`.cancelLabel)
            },
        )
    }

    // Header showing the YouTube playlist.
    YouTubeListItem(item = playlist)
    HorizontalDivider()
    LazyColumn {
        item(content = `ComposableSingletons$YouTubePlaylistMenuKt`.topSpacer)
        item {
            MenuGridRow {
                MenuGridButton(`ComposableSingletons$YouTubePlaylistMenuKt`.playIcon, R.string.play) {
                    onDismiss()
                    // Plays from the playlist id itself, so the queue does not depend on the songs
                    // list given to the menu.
                    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(playlistId = playlist.id)))
                }
                MenuGridButton(`ComposableSingletons$YouTubePlaylistMenuKt`.shuffleIcon, R.string.shuffle) {
                    onDismiss()
                    // Shuffle uses only the given songs; with none, the tap just closes the menu.
                    if (songs.isNotEmpty()) playerConnection.playQueue(ListQueue(songs.shuffled().map { it.toMediaItem() }))
                }
                MenuGridButton(`ComposableSingletons$YouTubePlaylistMenuKt`.radioIcon, R.string.start_radio) {
                    onDismiss()
                    coroutineScope.launch {
                        // The radio endpoint needs a fetch; getOrNull makes a failed fetch play
                        // nothing.
                        YouTube.playlist(playlist.id).getOrNull()?.let { playerConnection.playQueue(YouTubeQueue(it.radioEndpoint)) }
                    }
                }
            }
        }
        item(content = `ComposableSingletons$YouTubePlaylistMenuKt`.gridSpacer)
        item {
            MenuListItem({ Text(stringResource(R.string.play_next)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.playNextIcon) {
                onDismiss()
                // Play next and add to queue use only the songs already given, with no fetch.
                playerConnection.playNext(songs.map { it.toMediaItem() })
            }
        }
        item {
            MenuListItem({ Text(stringResource(R.string.add_to_queue)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.addToQueueIcon) {
                onDismiss()
                playerConnection.addToQueue(songs.map { it.toMediaItem() })
            }
        }
        item {
            MenuListItem({ Text(stringResource(R.string.add_to_playlist)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.addToPlaylistIcon) {
                // Opens the playlist chooser; its dismissal closes the menu too.
                showChoosePlaylistDialog = true
            }
        }
        item {
            MenuListItem(ImportPlaylistDialogSingletons.importPlaylistText, ImportPlaylistDialogSingletons.addIcon) {
                // Opens the import dialog, which replaces the menu content.
                showImportDialog = true
            }
        }
        item {
            MenuListItem({ Text(stringResource(R.string.action_sync)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.syncIcon) {
                onDismiss()
                // Sync runs on IO; mainScope is the caller's scope on the main dispatcher, handed
                // to showMessage.
                coroutineScope.launch(Dispatchers.IO) {
                    val mainScope = coroutineScope + Dispatchers.Main
                    try {
                        // storeSongs runs before syncPlaylist, so a failed fetch throws before any
                        // playlist change. The message then carries the exception text, or the
                        // fallback when it has none.
                        syncPlaylist(database, playlist, storeSongs())
                        showMessage(mainScope, SnackbarHostState(), context, context.getString(R.string.playlist_synced))
                    } catch (e: Exception) {
                        showMessage(mainScope, SnackbarHostState(), context, context.getString(R.string.import_failed) + ": " + (e.message ?: "Unknown error"))
                    }
                }
            }
        }
        item(content = `ComposableSingletons$YouTubePlaylistMenuKt`.downloadSpacer)
        item {
            // Same three-way choice between remove, spinner and download as in the stored-playlist
            // menu.
            if (isDownloaded) {
                MenuListItem(`ComposableSingletons$YouTubePlaylistMenuKt`.removeDownloadText, `ComposableSingletons$YouTubePlaylistMenuKt`.removeDownloadIcon) {
                    showRemoveDownloadDialog = true
                }
            } else if (isDownloading(songs.map { it.id })) {
                MenuListItem(`ComposableSingletons$YouTubePlaylistMenuKt`.downloadingText, `ComposableSingletons$YouTubePlaylistMenuKt`.downloadingSpinner) {
                    showRemoveDownloadDialog = true
                }
            } else {
                MenuListItem(`ComposableSingletons$YouTubePlaylistMenuKt`.downloadText, `ComposableSingletons$YouTubePlaylistMenuKt`.downloadIcon) {
                    onDismiss()
                    coroutineScope.launch {
                        // Songs are stored before any request is sent; a failed fetch ends the
                        // coroutine first.
                        storeSongs()
                        // Requests cover the given songs, not the fetched list.
                        download(context, songs.map { it.id to it.title })
                    }
                }
            }
        }
        item(content = `ComposableSingletons$YouTubePlaylistMenuKt`.shareSpacer)
        item {
            MenuListItem({ Text(stringResource(R.string.share)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.shareIcon) {
                onDismiss()
                // Shares the playlist's own link built from its id.
                shareLink(context, playlistLink(playlist.id))
            }
        }
        // The select entry exists only when the caller passes selectAction.
        if (selectAction != null) {
            item {
                MenuListItem({ Text(stringResource(R.string.select)) }, `ComposableSingletons$YouTubePlaylistMenuKt`.selectIcon) {
                    onDismiss()
                    selectAction()
                }
            }
        }
    }
}

/**
 * Names the local copy of a YouTube playlist and imports it. A copy made before from the same
 * playlist opens the duplicate question: update that copy with the songs loaded, or make another.
 * The import works off the main thread; its toasts show on it.
 */
@Composable
fun ImportPlaylistDialog(
    playlist: PlaylistItem,
    coroutineScope: CoroutineScope,
    onGetSong: suspend () -> List<String>,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // A host state owned by this dialog, kept across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // The caller's scope moved to the main dispatcher, handed to the import helpers for their
    // messages.
    val mainScope = coroutineScope + Dispatchers.Main
    // Starts as the YouTube title and is edited through the name field.
    val currentPlaylistName = remember { mutableStateOf(playlist.title) }
    val songIds = remember { mutableStateOf(emptyList<String>()) }
    val isImporting = remember { mutableStateOf(false) }
    val showDuplicateDialog = remember { mutableStateOf(false) }
    val existingPlaylistId = remember { mutableStateOf("") }
    val isProcessingDuplicate = remember { mutableStateOf(false) }
    // Keyed on the id, so a new flow is made whenever existingPlaylistId changes. It starts as
    // null, so the duplicate's name shows empty until loaded.
    val existing by remember(existingPlaylistId.value) { database.playlist(existingPlaylistId.value) }.collectAsState(null)

    // The name dialog shows until the duplicate question is raised; then the second dialog takes
    // its place.
    if (!showDuplicateDialog.value) {
        // The Import button is disabled while an import runs or the name is blank. isImporting is
        // set before launching, so a second tap cannot start another import.
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { PlaylistNameField(currentPlaylistName.value) { currentPlaylistName.value = it } },
            confirmButton = {
                TextButton(
                    enabled = !isImporting.value && currentPlaylistName.value.isNotBlank(),
                    onClick = {
                        isImporting.value = true
                        coroutineScope.launch(Dispatchers.IO) {
                            // The import runs on IO with the trimmed name and all the shared
                            // state, which it may use to raise the duplicate question.
                            importPlaylist(
                                onGetSong, context, playlist.id, database, currentPlaylistName.value.trim(), songIds, mainScope,
                                snackbarHostState, onDismiss, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate,
                            )
                        }
                    },
                    content = ImportPlaylistDialogSingletons.importButtonText,
                )
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        )
    } else {
        // Dismissing the duplicate question resets the shared import state and closes the dialog.
        AlertDialog(
            onDismissRequest = { resetImportStateAndDismiss(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) },
            title = ImportPlaylistDialogSingletons.dialogTitle,
            text = {
                ListItem(
                    headlineContent = { Text(existing?.playlist?.name.orEmpty()) },
                    supportingContent = `ComposableSingletons$YouTubePlaylistMenuKt`.alreadyInPlaylistText,
                )
            },
            confirmButton = {
                TextButton(
                    enabled = !isProcessingDuplicate.value,
                    onClick = {
                        isProcessingDuplicate.value = true
                        coroutineScope.launch(Dispatchers.IO) {
                            // Update replaces the existing copy's songs with the ids held in
                            // songIds. Both buttons are disabled while this runs.
                            updatePlaylist(
                                context, database, existingPlaylistId.value, songIds, mainScope,
                                snackbarHostState, onDismiss, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate,
                            )
                        }
                    },
                    content = ImportPlaylistDialogSingletons.updateButtonText,
                )
            },
            dismissButton = {
                Row {
                    // Create another calls the importPlaylist variant that takes the name state
                    // instead of the playlist id.
                    TextButton(
                        enabled = !isProcessingDuplicate.value,
                        onClick = {
                            isProcessingDuplicate.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                importPlaylist(
                                    onGetSong, context, database, songIds, mainScope, snackbarHostState, onDismiss,
                                    isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate, currentPlaylistName,
                                )
                            }
                        },
                    ) { Text(stringResource(R.string.create_playlist)) }
                    // Cancel resets the same shared state as dismissing.
                    TextButton(
                        onClick = { resetImportStateAndDismiss(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) },
                        content = ImportPlaylistDialogSingletons.cancelButtonText,
                    )
                }
            },
        )
    }
}

// The existing copy's songs become the ones loaded for the import.
private suspend fun updatePlaylist(
    context: Context,
    database: MusicDatabase,
    playlistId: String,
    songIds: MutableState<List<String>>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>,
) {
    try {
        // Reads the row once; a missing playlist throws into the catch and shows as a failure
        // message.
        val playlist = database.playlist(playlistId).first() ?: throw NoSuchElementException("Unknown playlist $playlistId")
        // Clears the copy's songs, then adds the held ids.
        replaceSongs(database, playlist, songIds.value)
        showMessage(coroutineScope, snackbarHostState, context, context.getString(R.string.playlist_synced))
    } catch (e: Exception) {
        // The message joins the failure text with the exception's message, or the fallback when it
        // has none.
        showMessage(coroutineScope, snackbarHostState, context, context.getString(R.string.import_failed) + ": " + (e.message ?: "Unknown error"))
    }
    // Outside the try, so the reset and dismissal run on the main thread after success and after
    // failure alike.
    withContext(Dispatchers.Main) { resetImportStateAndDismiss(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) }
}

// The local copy of the playlist takes its songs; with no copy yet, one is made.
private suspend fun syncPlaylist(
    database: MusicDatabase,
    playlist: PlaylistItem,
    songIds: List<String>,
) {
    // A local copy is matched by the YouTube playlist id stored as its browseId.
    val existing = database.playlistByBrowseId(playlist.id).first()
    // An existing copy gets its songs replaced, and no new playlist is made.
    if (existing != null) return replaceSongs(database, existing, songIds)
    // A new copy takes the YouTube title and records the playlist id as browseId for later syncs.
    val entity = PlaylistEntity(name = playlist.title, browseId = playlist.id)
    database.query { insert(entity) }
    // entity.id is read from the object just built, so the lookup finds the row that was just
    // inserted. It is read back as a Playlist because addSongToPlaylist takes one.
    database.addSongToPlaylist(database.playlist(entity.id).first()!!, songIds)
}

private suspend fun replaceSongs(
    database: MusicDatabase,
    playlist: Playlist,
    songIds: List<String>,
) {
    // Clears first, then adds, so the playlist ends up holding exactly the given ids. For example,
    // old songs a, b and c with new ids b and d leave b and d.
    database.query { clearPlaylist(playlist.id) }
    database.addSongToPlaylist(playlist, songIds)
}

// A playlist's name, focused as its dialog opens.
@Composable
private fun PlaylistNameField(value: String, onValueChange: (String) -> Unit) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(R.string.playlist_name)) },
        singleLine = true,
        modifier = Modifier.focusRequester(focusRequester),
    )
    // Keyed on Unit, so focus is requested once, after the field is first composed.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/**
 * Builds the YouTube Music playlist share link from the id.
 */
internal fun playlistLink(playlistId: String) = "https://music.youtube.com/playlist?list=$playlistId"

// The download service fetches each song (id to title) into the download cache.
private fun download(context: Context, songs: List<Pair<String, String>>) = songs.forEach { (id, title) ->
    val request = DownloadRequest.Builder(id, id.toUri()).setCustomCacheKey(id).setData(title.toByteArray()).build()
    DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
}

/**
 * One remove request per id; ids with no download are still sent.
 */
private fun removeDownloads(context: Context, songIds: List<String>) = songIds.forEach { id ->
    DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, id, false)
}
