/*
 * Holds ready-made composable lambdas for the lyrics menu's icons, labels, button texts and a
 * loading row, each drawn from a drawable or string resource. Callers pass these fields as slot
 * parameters. Because they are fields of an object, each lambda is built once and the same
 * instance is handed out until someone reassigns it. The fields are internal vars, so any code in
 * the module can replace one, and every place that reads it will then show the new content.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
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

// Shared, stateless composable slot contents used by the lyrics menu.
object ComposableSingletonsLyricsMenu {
  /**
   * A null contentDescription means accessibility services skip this icon, so any meaning has to
   * come from text next to it.
   */
  internal var editIcon: @Composable () -> Unit = {
          Icon(painter = painterResource(id = R.drawable.edit), contentDescription = null)
        }


  internal var searchIcon: @Composable () -> Unit = {
          Icon(painter = painterResource(id = R.drawable.search), contentDescription = null)
        }


  internal var searchLyricsText: @Composable () -> Unit = {
          Text(text = stringResource(id = R.string.search_lyrics))
        }


  /**
   * The RowScope receiver lets this be passed where slot content runs inside a Row, such as a
   * button's content. android.R.string.cancel supplies the platform's localized cancel label.
   */
  internal var cancelButtonText: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(id = android.R.string.cancel))
        }


  internal var searchOnlineButtonText: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(id = R.string.search_online))
        }


  internal var okButtonText: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(id = android.R.string.ok))
        }


  internal var songTitleLabel: @Composable () -> Unit = {
          Text(text = stringResource(id = R.string.song_title))
        }


  internal var songArtistsLabel: @Composable () -> Unit = {
          Text(text = stringResource(id = R.string.song_artists))
        }


  /**
   * The LazyItemScope receiver lets this be used as the content of a lazy list item. fillMaxWidth
   * plus center alignment places the spinner in the middle of the row. It is indeterminate because
   * no progress value is passed.
   */
  internal var loadingItem: @Composable LazyItemScope.() -> Unit = {
          Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
          }
        }


  internal var translateIcon: @Composable () -> Unit = {
          Icon(painter = painterResource(id = R.drawable.translate), contentDescription = null)
        }


  internal var translateText: @Composable () -> Unit = {
          Text(text = stringResource(id = R.string.translate))
        }


  /**
   * This has the same content as cancelButtonText but is a separate field, so reassigning one does
   * not change the other.
   */
  internal var translateCancelButtonText: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(id = android.R.string.cancel))
        }


  /**
   * This uses the same R.string.translate text as translateText, but with a RowScope receiver for
   * button slots.
   */
  internal var translateButtonText: @Composable RowScope.() -> Unit = {
          Text(text = stringResource(id = R.string.translate))
        }


  internal var lyricsLabel: @Composable () -> Unit = {
          Text(text = stringResource(id = R.string.lyrics))
        }


  /**
   * The large variants fix the size at 28.dp. They read the onSurfaceVariant tint from
   * MaterialTheme when composed, so they follow the theme that is current where they are shown.
   */
  internal var editLargeIcon: @Composable () -> Unit = {
          Icon(
            painter = painterResource(id = R.drawable.edit),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
          )
        }


  /**
   * This is the only field that uses the cached drawable.
   */
  internal var cachedLargeIcon: @Composable () -> Unit = {
          Icon(
            painter = painterResource(id = R.drawable.cached),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
          )
        }


  internal var translateLargeIcon: @Composable () -> Unit = {
          Icon(
            painter = painterResource(id = R.drawable.translate),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
          )
        }


  internal var searchLargeIcon: @Composable () -> Unit = {
          Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
          )
        }
}
