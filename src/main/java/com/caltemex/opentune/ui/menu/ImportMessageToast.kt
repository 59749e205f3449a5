package com.caltemex.opentune.ui.menu

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the message as a toast from a coroutine launched in the given scope
fun showMessage(
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    message: String
) {
    // Launching lets the caller return at once; the scope's dispatcher must run on a Looper thread
    // for Toast.
    coroutineScope.launch {
        showImportMessage(context, message)
    }
}

suspend fun showImportMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
