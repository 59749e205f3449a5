/*
 * Imports a playlist by loading song ids through a caller-supplied suspend lambda. An empty list
 * ends the import early. A browse id that already exists in the database opens the duplicate
 * prompt instead. Otherwise it creates a playlist and adds the songs. The empty, synced and failed
 * endings show a snackbar and run their finish helper on Dispatchers.Main.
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal suspend fun importPlaylist(
    onGetSong: suspend () -> List<String>,
    context: Context,
    browseId: String?,
    database: MusicDatabase,
    finalName: String,
    songIds: MutableState<List<String>>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>
) {
    try {
        val loadedSongIds = onGetSong()
        // Stored before any check, so the list stays in songIds when the duplicate branch returns
        // without resetting state.
        songIds.value = loadedSongIds

        if (loadedSongIds.isEmpty()) {
            showMessage(coroutineScope, snackbarHostState, context, context.getString(R.string.import_failed))
            withContext(Dispatchers.Main) { finishEmptyImport(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) }
            return
        }

        // A null browseId skips the duplicate lookup, so such imports always create a new
        // playlist.
        if (browseId != null) {
            val existingPlaylist = database.playlistByBrowseId(browseId).firstOrNull()
            if (existingPlaylist != null) {
                withContext(Dispatchers.Main) { showExistingPlaylistDuplicate(existingPlaylist, existingPlaylistId, isImporting, showDuplicateDialog) }
                return
            }
        }

        val playlist = PlaylistEntity(
            name = finalName,
            browseId = browseId
        )

        database.query { insert(playlist) }
        // Re-reads the row by the entity's own id and passes the stored playlist to
        // addSongToPlaylist; a null result skips adding songs.
        database.playlist(playlist.id).firstOrNull()?.let { database.addSongToPlaylist(it, loadedSongIds) }

        showMessage(coroutineScope, snackbarHostState, context, context.getString(R.string.playlist_synced))
        withContext(Dispatchers.Main) { finishSyncedImport(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) }
    } catch (e: Exception) {
        e.printStackTrace()
        showMessage(coroutineScope, snackbarHostState, context, context.getString(R.string.import_failed) + ": ${e.message ?: "Unknown error"}")
        withContext(Dispatchers.Main) { finishFailedImport(onDismiss, songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate) }
    }
}
