/*
 * Keeps the icon and trailing-content lambdas of the artist menu in one object, so each is built
 * once and reused across compositions. The three icons share a 28 dp size and the onSurfaceVariant
 * tint, and differ only in drawable. The empty row-scoped lambda fills a trailing slot with
 * nothing.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

object YouTubeArtistMenuSingletons {
    /**
     * The tint is read from MaterialTheme when the lambda runs, so it follows whichever theme
     * surrounds the call site.
     */
    internal val radioIcon:
      @Composable
      () -> Unit =
        {
            Icon(
              
              painter = painterResource(R.drawable.radio),
              contentDescription = null,
              modifier = Modifier.Companion.size(28.dp),
              tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

    /**
     * Draws nothing, for a row-scoped trailing slot that should stay empty.
     */
    internal val emptyTrailingContent:
      @Composable
      (RowScope.() -> Unit) =
        {}

    internal val shuffleIcon:
      @Composable
      () -> Unit =
        {
            Icon(
              
              painter = painterResource(R.drawable.shuffle),
              contentDescription = null,
              modifier = Modifier.Companion.size(28.dp),
              tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

    /**
     * Same size and tint as the radio and shuffle icons, and likewise without an accessibility
     * label.
     */
    internal val shareIcon:
      @Composable
      () -> Unit =
        {
            Icon(
              painter = painterResource(R.drawable.share),
              contentDescription = null,
              modifier = Modifier.Companion.size(28.dp),
              tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
}
