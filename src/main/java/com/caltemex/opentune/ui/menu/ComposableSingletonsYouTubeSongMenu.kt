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
    internal val `lambda$_1705172164`: @Composable LazyItemScope.() -> Unit = {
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
    internal val `lambda$327048466`: @Composable () -> Unit = {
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
    internal val `lambda$1197870065`: @Composable () -> Unit = {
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
    internal val `lambda$2068691664`: @Composable () -> Unit = {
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
    internal val `lambda$_762919066`: @Composable () -> Unit = {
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
    internal val `lambda$_1446276894`: @Composable () -> Unit = {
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
    internal val `lambda$_460031675`: @Composable () -> Unit = {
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
    internal val `lambda$_1143389503`: @Composable () -> Unit = {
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
    internal val `lambda$625138571`: @Composable () -> Unit = {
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
    internal val `lambda$_1642509561`: @Composable () -> Unit = {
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
    internal val `lambda$1579529474`: @Composable () -> Unit = {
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
    internal val `lambda$_81906306`: @Composable () -> Unit = {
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
    internal val `lambda$587046626`: @Composable () -> Unit = {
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
    internal val `lambda$1684127070`: @Composable () -> Unit = {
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
    internal val `lambda$911748323`: @Composable () -> Unit = {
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
    internal val `lambda$367639135`: @Composable () -> Unit = {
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
    internal val `lambda$_1560537900`: @Composable () -> Unit = {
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
    internal val `lambda$_1828780208`: @Composable () -> Unit = {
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
    internal val `lambda$448630498`: @Composable () -> Unit = {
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
    internal val `lambda$_234727330`: @Composable () -> Unit = {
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
    internal val `lambda$_1094739188`: @Composable () -> Unit = {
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
    internal val `lambda$2341256`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.download),
            contentDescription = null
        )
    }
}
