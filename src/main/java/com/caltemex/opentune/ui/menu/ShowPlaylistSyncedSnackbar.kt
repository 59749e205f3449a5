/*
 * Announces a playlist sync as a snackbar, or as a short toast when no host is given.
 */
package com.caltemex.opentune.ui.menu

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import com.caltemex.opentune.R

private suspend fun showPlaylistSyncedSnackbar(
    snackbarHostState: SnackbarHostState?,
    context: Context
) {
    val message = context.getString(R.string.playlist_synced)
    // The toast appears only for a null host, and showSnackbar suspends until the snackbar is
    // dismissed.
    snackbarHostState?.showSnackbar(message)
        ?: Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
