/*
 * Holds reusable composable lambdas for queue controls: an overflow icon, shuffle and
 * similar-content icons with localized descriptions, a centred sleep timer heading and an
 * end-of-song label. Each is a val of a singleton object, so every use passes the same lambda
 * instance as slot content.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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

// Shared composable lambdas used by the queue components.
object `ComposableSingletons$QueueComponentsKt` {
  /**
   * The null description leaves this icon unannounced by accessibility services, and it is drawn
   * at 20dp rather than the 22dp used by the row icons.
   */
  internal val currentMoreIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.more_vert), null, Modifier.size(20.dp))
  }

  /**
   * The RowScope receiver means it can only be supplied where row-scoped content is expected.
   */
  internal val shuffleIcon: @Composable RowScope.() -> Unit = {
      Icon(painterResource(R.drawable.shuffle), stringResource(R.string.action_shuffle_on),
          Modifier.size(22.dp))
  }

  internal val similarIcon: @Composable RowScope.() -> Unit = {
      Icon(painterResource(R.drawable.all_inclusive), stringResource(R.string.similar_content),
          Modifier.size(22.dp))
  }

  internal val sleepTimerTitle: @Composable RowScope.() -> Unit = {
      Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
        // One line with an ellipsis keeps a long translated title from wrapping inside the centred
        // full-width row.
        Text(stringResource(R.string.sleep_timer), overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = MaterialTheme.typography.headlineSmall)
      }
  }

  internal val endOfSongLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.end_of_song))
  }
}
