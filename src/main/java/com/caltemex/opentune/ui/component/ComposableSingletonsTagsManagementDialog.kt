/*
 * Holds fixed label and icon content as composable lambdas in one object, so each lambda is
 * created once and reused. Text is looked up through stringResource each time a lambda composes,
 * so it follows the current locale. The lambdas with a RowScope receiver fit slots that expect row
 * content.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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

// Stateless composable lambdas shared by the tags management dialog.
internal object ComposableSingletonsTagsManagementDialog {
    internal var tagNameLabel: @Composable () -> Unit =
        {
            Text(text = stringResource(id = R.string.tag_name))
        }

    internal var chooseColorLabel: @Composable () -> Unit =
        {
            Text(text = stringResource(id = R.string.choose_color))
        }

    /**
     * Uses the platform's own ok string, not an app resource; deleteOkLabel below is a separate
     * lambda with identical content.
     */
    internal var okLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(id = android.R.string.ok)) }

    internal var deleteOkLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(id = android.R.string.ok)) }

    internal var cancelLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = android.R.string.cancel))
        }

    /**
     * A 40dp centered box around a 20dp icon gives the glyph a larger fixed footprint, and the
     * content description makes it readable to accessibility services.
     */
    internal var addTagIcon: @Composable () -> Unit =
        {
            Box(modifier = Modifier.size(size = 40.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(id = R.drawable.add),
                    contentDescription = stringResource(id = R.string.add_tag),
                    modifier = Modifier.size(size = 20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

    /**
     * Unlike the ok and cancel labels, this reads the app's own save string.
     */
    internal var saveLabel: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(id = R.string.save)) }
}
