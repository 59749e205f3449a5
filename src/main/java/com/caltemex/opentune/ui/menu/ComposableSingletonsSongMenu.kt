/*
 * Holds ready-made composable lambdas for menu rows: text labels, icons, a progress spinner and
 * fixed-height spacers. Each is a top-level val, so every read returns the same lambda instance
 * instead of building a new one at each call site. The lambdas take no parameters; all they draw
 * comes from resources and from the MaterialTheme in effect where they are invoked. Those that use
 * LazyItemScope or RowScope as receiver can only be called as content inside that scope.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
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

/**
 * Uses the same edit drawable as editIconSized, but with no size modifier or tint, so it keeps
 * Icon's defaults; editIconSized fixes it at 28.dp with onSurfaceVariant.
 */
internal val editIconDefault: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.edit),
    contentDescription = null,
  )
}

/**
 * stringResource resolves against the current configuration, so the label follows locale changes
 * when recomposed.
 */
internal val editSongText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.edit_song))
}

internal val alreadyInPlaylistText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.already_in_playlist))
}

/**
 * Uses Image with a tint ColorFilter rather than Icon, so the drawable's colours are replaced by
 * onBackground; its size comes from listThumbnailSize rather than the 28.dp used by the other
 * sized icons.
 */
internal val closeIconTinted: @Composable () -> Unit = {
  Image(
    painter = painterResource(R.drawable.close),
    contentDescription = null,
    modifier = Modifier.size(listThumbnailSize),
    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
  )
}

/**
 * An empty block with a RowScope receiver; it draws nothing and can only be supplied where
 * row-scoped content is expected.
 */
internal val rowScopeEmpty: @Composable RowScope.() -> Unit = {}

/**
 * radioIcon and the next five icons share one shape: 28.dp and onSurfaceVariant tint.
 * contentDescription is null here and on every other icon in this file, so none of them is
 * announced to accessibility services on its own.
 */
internal val radioIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.radio),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

internal val playlistPlayIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.playlist_play),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

internal val queueMusicIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.queue_music),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

internal val playlistAddIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.playlist_add),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

internal val shareIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.share),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

internal val editIconSized: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.edit),
    contentDescription = null,
    modifier = Modifier.size(28.dp),
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

/**
 * Spacer lambdas take LazyItemScope as receiver, so they serve as lazy-list item content; this one
 * gives 8.dp of vertical space.
 */
internal val spacer8Item: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(8.dp))
}

/**
 * spacer12Item, spacer12ItemSecond, spacer12ItemThird and spacer12ItemFourth all draw an identical
 * 12.dp spacer but are separate lambda instances.
 */
internal val spacer12Item: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(12.dp))
}

internal val spacer12ItemSecond: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(12.dp))
}

internal val spacer12ItemThird: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(12.dp))
}

/**
 * removeFromHistoryText, removeFromPlaylistText, removeFromCacheText and removeDownloadText are
 * coloured with the theme's error colour.
 */
internal val removeFromHistoryText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.remove_from_history), color = MaterialTheme.colorScheme.error)
}

/**
 * deleteIcon, removeFromPlaylistIcon and removeFromCacheIcon draw the same delete drawable with
 * the error tint; offlineIcon uses the same tint with a different drawable.
 */
internal val deleteIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.delete),
    contentDescription = null,
    tint = MaterialTheme.colorScheme.error,
  )
}

internal val removeFromPlaylistText: @Composable () -> Unit = {
  Text(
    text = stringResource(R.string.remove_from_playlist),
    color = MaterialTheme.colorScheme.error,
  )
}

internal val removeFromPlaylistIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.delete),
    contentDescription = null,
    tint = MaterialTheme.colorScheme.error,
  )
}

internal val removeFromCacheText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.remove_from_cache), color = MaterialTheme.colorScheme.error)
}

internal val removeFromCacheIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.delete),
    contentDescription = null,
    tint = MaterialTheme.colorScheme.error,
  )
}

internal val removeDownloadText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.remove_download), color = MaterialTheme.colorScheme.error)
}

internal val offlineIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.offline),
    contentDescription = null,
    tint = MaterialTheme.colorScheme.error,
  )
}

internal val downloadingText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.downloading))
}

/**
 * No progress value is passed, so this indicator is indeterminate; it is fixed at 24.dp with a
 * 2.dp stroke.
 */
internal val circularProgressIndicator: @Composable () -> Unit = {
  androidx.compose.material3.CircularProgressIndicator(
    modifier = Modifier.size(24.dp),
    strokeWidth = 2.dp,
  )
}

internal val actionDownloadText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.action_download))
}

/**
 * downloadIcon and openWithDownloaderIcon draw the same download drawable with default size and
 * tint; only the text lambdas beside them differ.
 */
internal val downloadIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.download), contentDescription = null)
}

internal val openWithDownloaderText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.open_with_downloader))
}

internal val openWithDownloaderIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.download), contentDescription = null)
}

/**
 * viewArtistText and viewAlbumText, like the icons that follow each of them, use default Text and
 * Icon styling with no colour override.
 */
internal val viewArtistText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.view_artist))
}

internal val artistIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.artist), contentDescription = null)
}

internal val viewAlbumText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.view_album))
}

internal val albumIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.album), contentDescription = null)
}

internal val spacer12ItemFourth: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(12.dp))
}

internal val refetchText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.refetch))
}

/**
 * Unlike detailsText, refetchText has no icon lambda in this file; infoIcon is the only one after
 * it.
 */
internal val detailsText: @Composable () -> Unit = {
  Text(text = stringResource(R.string.details))
}

internal val infoIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.info), contentDescription = null)
}
