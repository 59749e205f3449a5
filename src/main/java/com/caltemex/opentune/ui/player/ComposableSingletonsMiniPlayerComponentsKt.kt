/*
 * Supplies the mini player's reusable composable pieces: a one-line scrolling title, a one-line
 * scrolling artist line and a small icon row. The title and artist lambdas take
 * AnimatedContentScope as receiver, so they fit as the content block of an AnimatedContent whose
 * target state is a String or an artist list. Each call renders only the value it is given.
 * Because each lambda is held in a val of an object, it is created once and shared by every
 * caller.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.caltemex.opentune.ui.player

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R
import com.caltemex.opentune.models.MediaMetadata

/**
 * The artist lambda joins names with the default ", " separator, so artists A and B show as "A, B"
 * and an empty list shows an empty line; with softWrap off and basicMarquee applied, long text
 * scrolls sideways instead of wrapping.
 */
object ComposableSingletonsMiniPlayerComponentsKt {

    // 1. Maneja la transición del título
    internal val title: @Composable AnimatedContentScope.(String) -> Unit =
        { title ->
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier.basicMarquee(),
            )
        }

    // 2. Maneja la transición de la lista de artistas
    internal val artists: @Composable AnimatedContentScope.(List<MediaMetadata.Artist>) -> Unit =
        { artists ->
            Text(
                text = artists.joinToString { it.name },
                modifier = Modifier.basicMarquee(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

    // 3. Indicador de Music Together
    internal val togetherIcon =
        @Composable {
            // The padding adds 10 dp on each side and 6 dp above and below, so the 14 dp icon
            // takes a 34 dp by 26 dp footprint.
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The string resource gives screen readers a spoken label for this icon, and the
                // tint matches content drawn on a primary container.
                Icon(
                    painter = painterResource(id = R.drawable.all_inclusive),
                    contentDescription = stringResource(id = R.string.music_together),
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            }
        }
}
