package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.MutableState
import com.caltemex.opentune.db.entities.Playlist

// Stops the import and asks the user what to do with the playlist that already exists.
internal fun showExistingPlaylistDuplicate(
    existing: Playlist,
    existingPlaylistId: MutableState<String>,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>
) {
    // The id is recorded first, so it is already set when the duplicate dialog flag turns true.
    existingPlaylistId.value = existing.playlist.id
    isImporting.value = false
    showDuplicateDialog.value = true
}
