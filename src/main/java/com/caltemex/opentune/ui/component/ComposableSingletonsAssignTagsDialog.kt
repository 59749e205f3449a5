/*
 * Holds fixed composable lambdas that show localized label text inside a RowScope. Callers can
 * pass the same instance on every recomposition instead of building a new lambda each time.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R

object `ComposableSingletons$AssignTagsDialogKt` {
  internal val manageTagsLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(R.string.manage_tags))
  }
  
  internal val assignTagsLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(R.string.assign_tags_to_playlists))
  }
  
  /**
   * The cancel text comes from Android's framework resources, not the app's own R, so it follows
   * the system translation.
   */
  internal val cancelLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(android.R.string.cancel))
  }
  
  internal val saveLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(R.string.save))
  }
  
  /**
   * Renders exactly like cancelLabel; it is kept as a separate lambda for the playlists dialog.
   */
  internal val playlistsCancelLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(android.R.string.cancel))
  }
  
  internal val playlistsSaveLabel : @Composable RowScope.() -> Unit = { 
    Text(stringResource(R.string.save))
  }
}
