/*
 * Holds the screen's fixed Compose content as lambdas in one object, so each lambda is made once
 * and the same instance is passed on every recomposition. The lambdas give button labels, icons,
 * an empty-list placeholder and a suggestions section. The receiver type sets where each lambda
 * fits: RowScope for button or row slots, LazyItemScope for lazy list items, and a plain lambda
 * for other slots. The lambdas share no state and can be used in any order.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
 * The vals are built when the object is first accessed and are never reassigned.
 */
internal object ComposableSingletonsLocalPlaylistScreenKt {
  /**
   * Uses the platform's android.R.string.cancel, so the label follows the device locale without an
   * app string.
   */
  internal val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(android.R.string.cancel),
    )
  }

  internal val okTextButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(android.R.string.ok))
  }

  internal val cancelTextButtonSearching: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(android.R.string.cancel),
    )
  }

  internal val okTextButtonSearching: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(android.R.string.ok))
  }

  /**
   * The LazyItemScope receiver lets this be passed straight as a lazy list item body. It shows the
   * music_note drawable with the playlist_is_empty text.
   */
  internal val emptyPlaylistItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPlaceholder(
      icon = R.drawable.music_note,
      text = stringResource(R.string.playlist_is_empty),
    )
  }

  /**
   * Fills the space it is given and centers an 80dp icon tinted onSurfaceVariant. The null
   * contentDescription marks the icon as decorative, so screen readers skip it.
   */
  internal val queueMusicBox: @Composable () -> Unit = @Composable {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null,
        modifier = Modifier.size(80.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
      )
    }
  }

  /**
   * Same centered layout as queueMusicBox, but the icon is 24dp and tinted with the theme's error
   * color.
   */
  internal val deleteIconBox: @Composable () -> Unit = @Composable {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Icon(
        painter = painterResource(R.drawable.delete),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.error,
      )
    }
  }

  /**
   * The description comes from a string resource, so screen readers announce it in the user's
   * language.
   */
  internal val playIcon: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.play),
      contentDescription = stringResource(R.string.play),
      modifier = Modifier.size(24.dp),
    )
  }

  internal val shuffleIcon: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.shuffle),
      contentDescription = stringResource(R.string.shuffle),
      modifier = Modifier.size(24.dp),
    )
  }

  /**
   * The description is a fixed literal rather than a resource, so it reads the same in every
   * locale.
   */
  internal val mixIcon: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.mix),
      contentDescription = "Start Mix",
      modifier = Modifier.size(24.dp),
    )
  }

  /**
   * No size modifier is set, so Icon's default size applies.
   */
  internal val moreVertIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.more_vert),
      contentDescription = null,
    )
  }

  internal val dragHandleIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.drag_handle),
      contentDescription = null,
    )
  }

  // Swipe background intentionally shows nothing
  internal val swipeToDismissContent: @Composable RowScope.() -> Unit = {
  }

  internal val moreVertIconSearching: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.more_vert),
      contentDescription = null,
    )
  }

  internal val dragHandleIcon2: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.drag_handle),
      contentDescription = null,
    )
  }

  // Swipe background intentionally shows nothing
  internal val swipeToDismissContentSearching: @Composable RowScope.() -> Unit = {
  }

  /**
   * Adds 16dp of vertical padding around PlaylistSuggestionsSection.
   */
  internal val playlistSuggestionsItem: @Composable LazyItemScope.() -> Unit = {
    PlaylistSuggestionsSection(
      modifier = Modifier.padding(vertical = 16.dp),
    )
  }

  /**
   * Styled with the theme's titleLarge typography.
   */
  internal val searchTitleText: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(R.string.search),
      style = MaterialTheme.typography.titleLarge,
    )
  }

  internal val moreVertIconAppBar: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.more_vert),
      contentDescription = null,
    )
  }

  /**
   * Decorative search icon with no content description.
   */
  internal val searchIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.search),
      contentDescription = null,
    )
  }
}
