/*
 * Holds the pieces of the import playlist dialog's content as fixed composable lambdas in one
 * object. Each is created once, so every caller gets the same instance. Three of them show the
 * same import_playlist string, and the other two supply the update and cancel button labels.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R

object ImportPlaylistDialogSingletons {
    /**
     * The RowScope receiver lets this lambda go where a row-scoped slot, such as a button's
     * content, is expected.
     */
    internal val importButtonText:
      @Composable
      (RowScope.() -> Unit) =
        { Text(stringResource(R.string.import_playlist)) }

    internal val dialogTitle:
      @Composable
      () -> Unit =
        { Text(stringResource(R.string.import_playlist)) }

    /**
     * A null content description leaves the icon without an accessibility label.
     */
    internal val addIcon:
      @Composable
      () -> Unit =
        { Icon(painterResource(R.drawable.add), null) }

    internal val importPlaylistText:
      @Composable
      () -> Unit =
        { Text(stringResource(R.string.import_playlist)) }

    internal val updateButtonText:
      @Composable
      (RowScope.() -> Unit) =
        { Text(stringResource(R.string.update_button)) }

    internal val cancelButtonText:
      @Composable
      (RowScope.() -> Unit) =
        { Text(stringResource(android.R.string.cancel)) }
}
