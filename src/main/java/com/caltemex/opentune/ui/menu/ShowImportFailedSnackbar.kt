/*
 * Shows an import-failure message, on the snackbar host when present, otherwise as a short toast.
 */
package com.caltemex.opentune.ui.menu

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import com.caltemex.opentune.R

private suspend fun showImportFailedSnackbar(
    context: Context,
    e: Exception,
    snackbarHostState: SnackbarHostState?
) {
    val errorMessage = context.getString(R.string.import_failed) + ": " + (e.message ?: "Unknown error")
    // The toast runs only for a null host, because showSnackbar returns a non-null result after
    // suspending until the snackbar is dismissed.
    snackbarHostState?.showSnackbar(errorMessage)
        ?: Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
}
