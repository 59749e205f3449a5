/*
 * Passes the five import dialog state holders to resetState, then calls onDismiss, so the state is
 * handed over before the dialog closes.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.MutableState

internal fun finishEmptyImport(
    onDismiss: () -> Unit,
    songIds: MutableState<List<String>>,
    isImporting: MutableState<Boolean>,
    showDuplicateDialog: MutableState<Boolean>,
    existingPlaylistId: MutableState<String>,
    isProcessingDuplicate: MutableState<Boolean>
) { resetState(songIds, isImporting, showDuplicateDialog, existingPlaylistId, isProcessingDuplicate); onDismiss() }
