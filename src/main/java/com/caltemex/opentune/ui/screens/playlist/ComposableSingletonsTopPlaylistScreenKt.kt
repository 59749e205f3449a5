/*
 * Holds fixed composable lambdas for dialog button labels, an empty-list placeholder, play and
 * shuffle icons, a placeholder thumbnail, overflow and search icons and a search title. Each is a
 * val in an object, so callers pass the same lambda instance into slot parameters on every
 * composition; none holds state, and each only reads string, drawable and theme resources.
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

// Stateless composable lambdas shared by TopPlaylistScreen.
object `ComposableSingletons$TopPlaylistScreenKt` {

    /**
     * Uses the platform's own cancel string rather than an app resource; the RowScope receiver
     * lets it fill a row-based content slot.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    /**
     * The LazyItemScope receiver means it is emitted as one item inside a lazy list.
     */
    internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
        EmptyPlaceholder(
            R.drawable.music_note,
            stringResource(R.string.playlist_is_empty)
        )
    }

    /**
     * Passing a content description makes the icon readable by accessibility services, unlike the
     * null-described icons below.
     */
    internal val playIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.play),
            stringResource(R.string.play),
            Modifier.size(24.dp)
        )
    }

    internal val shuffleIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.shuffle),
            stringResource(R.string.shuffle),
            Modifier.size(24.dp)
        )
    }

    /**
     * The box fills whatever size the caller gives it, while the centered icon stays 24 dp and
     * takes the onSurfaceVariant tint.
     */
    internal val thumbnail: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            Icon(
                painterResource(R.drawable.queue_music),
                null,
                Modifier.size(24.dp),
                MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    internal val moreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), null)
    }

    internal val searchTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.search),
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Draws the same drawable as moreIcon but is kept as its own instance.
     */
    internal val appBarMoreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), null)
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.search), null)
    }
}
