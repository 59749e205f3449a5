/*
 * Decides whether a published release is newer than the installed version and shows the dialog
 * that offers it. MainActivity calls isNewerVersion, a pure comparison, before it shows the
 * dialog. UpdateDialog only displays the given release and opens its URL with an ACTION_VIEW
 * intent.
 */
package com.caltemex.opentune

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.caltemex.opentune.utils.Release

/**
 * Compares dotted version names part by part as numbers ("3.0.10" is newer than "3.0.9"); a
 * missing or non-numeric part counts as 0.
 */
internal fun isNewerVersion(version: String, than: String): Boolean {
    // A leading "v" is dropped, and both "." and "-" split parts. So "v3.1-2" becomes [3, 1, 2],
    // and "3.1-beta" becomes [3, 1, 0].
    val parts = version.removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
    val otherParts = than.removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
    // The shorter list is padded with zeros, so "3.1" and "3.1.0" compare equal.
    for (i in 0 until maxOf(parts.size, otherParts.size)) {
        val difference = parts.getOrElse(i) { 0 } - otherParts.getOrElse(i) { 0 }
        // The first differing part decides. For "3.0.10" against "3.0.9", only index 2 differs,
        // and 10 minus 9 is positive, so the result is true.
        if (difference != 0) return difference > 0
    }
    // Equal versions, including those equal only after padding or non-numeric parts, are not
    // newer.
    return false
}

/**
 * Tells of a newer release; its button opens the release page.
 */
@Composable
internal fun UpdateDialog(
    release: Release,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val closeLabel = stringResource(R.string.close)
    // The dismiss request and the close icon both call onDismiss. The dialog goes away only when
    // the caller stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.new_version_available),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.semantics { contentDescription = closeLabel },
                        content = ComposableSingletonsMainActivity.closeIcon,
                    )
                }
                Text(
                    text = release.versionName,
                    style = MaterialTheme.typography.bodyLarge,
                )
                ComposableSingletonsMainActivity.spacer(this)
                // The button opens release.url and then dismisses, so the dialog is gone once the
                // release page has been opened.
                Button(
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(release.url)))
                        onDismiss()
                    },
                    modifier = Modifier.align(Alignment.End),
                    content = ComposableSingletonsMainActivity.updateText,
                )
            }
        }
    }
}
