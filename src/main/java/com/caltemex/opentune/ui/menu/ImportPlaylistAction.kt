/*
 * Imports a list of song ids into a newly created playlist, shows the outcome as a short toast
 * through showMessage, then resets the caller's Compose state. The ids come from songIds, or from
 * onGetSong when songIds is empty. A PlaylistEntity named from currentPlaylistName is inserted,
 * read back by its id, and given the songs. The empty-ids exit, the end of the try block and the
 * catch block each end with the same reset on the main dispatcher, followed by onDismiss.
 */
package com.caltemex.opentune.ui.menu

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.caltemex.opentune.R
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

suspend fun importPlaylist(
    onGetSong: suspend () -> List<String>,
    context: Context,
    database: MusicDatabase,
    songIds: MutableState<List<String>>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>,
    currentPlaylistName: MutableState<String>
) {
    try {
        // Ids already held in songIds are reused; onGetSong runs only when that state is empty.
        val sids = songIds.value.ifEmpty { onGetSong() }
        // With no ids the import stops here: it reports failure and creates no playlist.
        if (sids.isEmpty()) {
            showMessage(
                coroutineScope,
                snackbarHostState,
                context,
                context.getString(R.string.import_failed)
            )
            // The state is written on Main because the UI observes it. Clearing songIds means the
            // next call fetches its ids again through onGetSong.
            withContext(Dispatchers.Main) {
                isImporting.value = false
                isProcessingDuplicate.value = false
                showDuplicateDialog.value = false
                songIds.value = emptyList()
                existingPlaylistId.value = ""
                onDismiss()
            }
            return
        }

        // Create new playlist
        val playlist = PlaylistEntity(name = currentPlaylistName.value)
        database.query { insert(playlist) }

        // Get inserted playlist and add songs
        val insertedPlaylist = database.playlist(playlist.id).firstOrNull()

        // insertedPlaylist is null when the read-back finds no row for the new id. In that case no
        // songs are added and failure is reported.
        if (insertedPlaylist != null) {
            database.addSongToPlaylist(insertedPlaylist, sids)
            showMessage(
                coroutineScope,
                snackbarHostState,
                context,
                context.getString(R.string.playlist_synced)
            )
        } else {
            showMessage(
                coroutineScope,
                snackbarHostState,
                context,
                context.getString(R.string.import_failed)
            )
        }

        // This reset runs after either branch, so the dialog closes whether or not the songs were
        // added.
        withContext(Dispatchers.Main) {
            isImporting.value = false
            isProcessingDuplicate.value = false
            showDuplicateDialog.value = false
            songIds.value = emptyList()
            existingPlaylistId.value = ""
            onDismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The toast adds the exception text to the failure string, or "Unknown error" when the
        // exception has no message.
        showMessage(
            coroutineScope,
            snackbarHostState,
            context,
            context.getString(R.string.import_failed) + ": " + (e.message ?: "Unknown error")
        )
        // This is the same reset as the other exits, so a thrown error still clears the duplicate
        // and id state and dismisses the dialog.
        withContext(Dispatchers.Main) {
            isImporting.value = false
            isProcessingDuplicate.value = false
            showDuplicateDialog.value = false
            songIds.value = emptyList()
            existingPlaylistId.value = ""
            onDismiss()
        }
    }
}
