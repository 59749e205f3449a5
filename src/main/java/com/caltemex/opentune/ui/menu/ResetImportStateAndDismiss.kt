/*
 * Clears the import dialog's shared Compose state back to its idle values;
 * resetImportStateAndDismiss does this first and only then runs the dismiss callback, so that
 * callback sees cleared state.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.MutableState

internal fun resetImportStateAndDismiss(
    onDismiss: () -> Unit,
    songIds: MutableState<List<String>>,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>
) {
    resetState(songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate)
    onDismiss()
}

// The dialog's state as it was before the import started.
internal fun resetState(
    songIds: MutableState<List<String>>,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>,
) {
    isImporting.value = false
    isProcessingDuplicate.value = false
    showDuplicateDialog.value = false
    songIds.value = emptyList()
    // An empty string is the idle value for the holder that showExistingPlaylistDuplicate fills
    // with the found playlist's id.
    existingPlaylistId.value = ""
}
