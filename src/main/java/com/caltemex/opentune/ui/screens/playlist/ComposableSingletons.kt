/*
 * Holds fixed composable lambdas for the playlist screens, such as button labels and icons, an
 * empty-list placeholder and app bar content, kept as top-level values so every caller shares one
 * lambda instance.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.EmptyPlaceholder

/**
 * Uses the platform's android.R strings, so the label follows the system locale without app
 * resources; the RowScope receiver fits a button's content slot.
 */
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(android.R.string.cancel))
}

internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(android.R.string.ok))
}

/**
 * The LazyItemScope receiver matches lazy list item content, so this can be passed directly as a
 * list item.
 */
internal val emptyPlaceholderItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPlaceholder(
        icon = R.drawable.music_note,
        text = stringResource(R.string.playlist_is_empty)
    )
}

/**
 * The explicit 24.dp size keeps the play and shuffle icons equal whatever the drawables' intrinsic
 * sizes.
 */
internal val playButtonIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = stringResource(R.string.play),
        modifier = Modifier.size(24.dp)
    )
}

internal val shuffleButtonIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = stringResource(R.string.shuffle),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * fillMaxSize with Center alignment keeps the 24.dp icon centered in whatever area the caller
 * provides.
 */
internal val queueMusicBox: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.queue_music),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A null content description marks the icon as decorative, so any accessible label has to come
 * from whatever wraps it.
 */
internal val moreVertIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

internal val searchTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search),
        style = MaterialTheme.typography.titleLarge
    )
}

internal val moreVertIconAppBar: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
    )
}
