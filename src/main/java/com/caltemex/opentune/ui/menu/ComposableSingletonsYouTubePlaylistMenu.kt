/*
 * Holds reusable composable pieces (button labels, menu icons, list spacers and a progress
 * spinner) as fixed values of one object, so each lambda is created once and the same instance can
 * be handed to any slot that needs it. The values take three receiver shapes: RowScope for button
 * content, LazyItemScope for items inside lazy lists, and no receiver for plain icon and text
 * slots. None takes parameters or keeps state. Where a color is set, it is read from MaterialTheme
 * at composition time, so it follows the active theme.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "ktlint:standard:property-naming")
object `ComposableSingletons$YouTubePlaylistMenuKt` {
    /**
     * The RowScope receiver lets this fill a Row-scoped slot such as a button's content; the text
     * comes from the Android platform string, so the system supplies the translation.
     */
    internal val cancelLabel: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(android.R.string.cancel))
    }

    internal val okLabel: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(android.R.string.ok))
    }

    internal val alreadyInPlaylistText: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.already_in_playlist))
    }

    /**
     * Unlike the other icons this uses Image with a tint filter instead of Icon, sized to
     * listThumbnailSize so it lines up with thumbnails in list rows.
     */
    internal val closeIcon: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
            modifier = Modifier.size(listThumbnailSize),
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onBackground)
        )
    }

    /**
     * Play, shuffle and radio share the same 28.dp size and onSurfaceVariant tint, so they render
     * as a matched set.
     */
    internal val playIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    internal val shuffleIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    internal val radioIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.radio),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * This 8.dp gap is smaller than the 12.dp used by gridSpacer, downloadSpacer and shareSpacer,
     * which are identical in content but kept as separate instances.
     */
    internal val topSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(height = 8.dp))
    }

    internal val gridSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(height = 12.dp))
    }

    /**
     * With no size or tint given, this and the icons that follow take Icon's default size and the
     * surrounding content color.
     */
    internal val playNextIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.playlist_play),
            contentDescription = null
        )
    }

    internal val addToQueueIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.queue_music),
            contentDescription = null
        )
    }

    internal val addToPlaylistIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.playlist_add),
            contentDescription = null
        )
    }

    internal val addIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = null
        )
    }

    internal val syncIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.sync),
            contentDescription = null
        )
    }

    internal val downloadSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(height = 12.dp))
    }

    /**
     * The text and the icon below both use the theme's error color, so the remove-download row
     * reads as destructive.
     */
    internal val removeDownloadText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.remove_download),
            color = MaterialTheme.colorScheme.error
        )
    }

    internal val removeDownloadIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.offline),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    internal val downloadingText: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.downloading))
    }

    /**
     * The 24.dp size with a 2.dp stroke keeps the spinner roughly the size of a standard icon when
     * it fills an icon slot during a download.
     */
    internal val downloadingSpinner: @Composable (() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
    }

    internal val downloadText: @Composable (() -> Unit) = {
        Text(text = stringResource(R.string.action_download))
    }

    internal val downloadIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.download),
            contentDescription = null
        )
    }

    internal val shareSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(height = 12.dp))
    }

    /**
     * A null content description makes accessibility services skip the icon, so the neighboring
     * label has to carry its meaning.
     */
    internal val shareIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = null
        )
    }

    internal val selectIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.select_all),
            contentDescription = null
        )
    }
}
