/*
 * Supplies the fixed pieces of a crash report screen as composable lambdas: a title, close,
 * select-all and share icons, and close and restart labels. Each one is held in a val of a
 * singleton object, so it is built once and every read returns the same lambda instance. @JvmField
 * exposes each one as a plain static field.
 */
package com.caltemex.opentune

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

object ComposableSingletonsDebugActivity {
    @JvmField
    val title: @Composable () -> Unit = @Composable {
        // A crash report title in bold that stays on one line and cuts off with an ellipsis if it
        // is too long.
        Text(
            text = "Crash Report",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @JvmField
    val closeIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
        )
    }

    @JvmField
    val selectAllIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.select_all),
            contentDescription = null,
        )
    }

    @JvmField
    val shareIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null,
        )
    }

    @JvmField
    val closeText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Close")
    }

    @JvmField
    val restartText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Restart")
    }
}
