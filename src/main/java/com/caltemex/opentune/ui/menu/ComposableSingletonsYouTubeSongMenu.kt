package com.caltemex.opentune.ui.menu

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

internal object `ComposableSingletons$YouTubeSongMenuKt` {
    /**
     * Default usage:
     * ```
     * item {
     *     Spacer(modifier = Modifier.height(12.dp))
     * }
     * ```
     */
    internal val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                12.dp
            )
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.playlist_play),
     *     contentDescription = null,
     *     modifier = Modifier.size(28.dp),
     *     tint = MaterialTheme.colorScheme.onSurfaceVariant,
     * )
     * ```
     */
    internal val playNextIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.playlist_play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.playlist_add),
     *     contentDescription = null,
     *     modifier = Modifier.size(28.dp),
     *     tint = MaterialTheme.colorScheme.onSurfaceVariant,
     * )
     * ```
     */
    internal val addToPlaylistIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.playlist_add),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.share),
     *     contentDescription = null,
     *     modifier = Modifier.size(28.dp),
     *     tint = MaterialTheme.colorScheme.onSurfaceVariant,
     * )
     * ```
     */
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.start_radio))
     * ```
     */
    internal val startRadioText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.start_radio)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.radio),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val radioIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.radio),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.add_to_queue))
     * ```
     */
    internal val addToQueueText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_to_queue)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.queue_music),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val addToQueueIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.queue_music),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(
     *     text = stringResource(id = R.string.remove_download),
     *     color = MaterialTheme.colorScheme.error,
     * )
     * ```
     */
    internal val removeDownloadText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.remove_download),
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.offline),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val removeDownloadIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.offline),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.downloading))
     * ```
     */
    internal val downloadingText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.downloading)
        )
    }

    /**
     * Default usage:
     * ```
     * CircularProgressIndicator(
     *     modifier = Modifier.size(24.dp),
     *     strokeWidth = 2.dp,
     * )
     * ```
     */
    internal val downloadingSpinner: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.action_download))
     * ```
     */
    internal val downloadText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_download)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.download),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val downloadIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.download),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.view_artist))
     * ```
     */
    internal val viewArtistText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.view_artist)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.artist),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val artistIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.artist),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.view_album))
     * ```
     */
    internal val viewAlbumText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.view_album)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.album),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val albumIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.album),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.details))
     * ```
     */
    internal val detailsText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.details)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.info),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.info),
            contentDescription = null
        )
    }

    /**
     * Default usage:
     * ```
     * Text(text = stringResource(id = R.string.open_with_downloader))
     * ```
     */
    internal val openWithDownloaderText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.open_with_downloader)
        )
    }

    /**
     * Default usage:
     * ```
     * Icon(
     *     painter = painterResource(id = R.drawable.download),
     *     contentDescription = null,
     * )
     * ```
     */
    internal val openWithDownloaderIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.download),
            contentDescription = null
        )
    }
}
