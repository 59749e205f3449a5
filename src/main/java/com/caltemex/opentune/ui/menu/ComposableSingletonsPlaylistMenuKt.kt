/*
 * Holds the fixed pieces of the playlist menu's UI, namely button labels, icons, text and spacers,
 * each kept as a composable lambda in a singleton object. Because every lambda is a val created
 * once, the same instance can be passed into a slot on every recomposition instead of a new lambda
 * being built each time. The receiver type decides where each piece fits: RowScope lambdas suit
 * row-based slots such as dialog buttons, LazyItemScope lambdas suit lazy list items, and plain
 * lambdas suit generic icon or text slots. None of them captures state, and their inputs come only
 * from resources and the current MaterialTheme.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R

// Shared composable lambdas used by the playlist menu.
internal object `ComposableSingletons$PlaylistMenuKt` {
    /**
     * Cancel label for the remove-download confirmation. It uses the platform string
     * android.R.string.cancel, so the text follows the system locale without needing an app
     * string.
     */
    val removeDownloadCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    val removeDownloadOkLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    val deleteCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    val deleteOkLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    /**
     * Large action icon, fixed at 28dp and tinted onSurfaceVariant instead of taking the inherited
     * content colour. The shuffle and share icons below repeat this size and tint, so the three
     * match.
     */
    val playIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val shuffleIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The LazyItemScope receiver lets this spacer be passed directly as the content of a lazy list
     * item. It adds 8dp, while every other spacer here adds 12dp.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val gridSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * No size or tint is given, so Icon falls back to its default sizing and the LocalContentColor
     * of whatever slot it is placed in.
     */
    val radioIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.radio),
            contentDescription = null
        )
    }

    val playNextIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.playlist_play),
            contentDescription = null
        )
    }

    val addToQueueIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.queue_music),
            contentDescription = null
        )
    }

    val editText: @Composable () -> Unit = {
        Text(stringResource(R.string.edit))
    }

    val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.edit),
            contentDescription = null
        )
    }

    val manageTagsText: @Composable () -> Unit = {
        Text(stringResource(R.string.manage_tags))
    }

    val manageTagsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.style),
            contentDescription = null
        )
    }

    val downloadSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Destructive entries colour both their text and their icon with colorScheme.error, which sets
     * the remove-download row apart from the neutral actions.
     */
    val removeDownloadText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.remove_download),
            color = MaterialTheme.colorScheme.error
        )
    }

    val removeDownloadIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.offline),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    val downloadingText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.downloading)
        )
    }

    /**
     * Shown in the icon slot while a download is running. It is indeterminate because no progress
     * value is passed, and its 24dp size with a 2dp stroke lets it sit where an icon would.
     */
    val downloadingSpinner: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }

    val downloadText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_download)
        )
    }

    val downloadIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.download),
            contentDescription = null
        )
    }

    val deleteSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Same error-coloured treatment as the remove-download text, marking delete as destructive.
     */
    val deleteText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete),
            color = MaterialTheme.colorScheme.error
        )
    }

    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Same drawable as shareIcon but without the 28dp size and onSurfaceVariant tint, so it takes
     * the default icon sizing and the slot's content colour.
     */
    val plainShareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null
        )
    }
}
