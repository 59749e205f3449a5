/*
 * Supplies reusable composable lambdas for a main screen. They are an app title row, icons for new
 * releases, history and stats, a vertical spacer, a close icon and an update label. Each one is a
 * val on a singleton object, so it is created once and shared by every caller. @JvmField turns
 * each into a static field. Unlike the crash screen pieces, its text and descriptions come from
 * string resources, so they follow the device locale.
 */
package com.caltemex.opentune

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object ComposableSingletonsMainActivity {
    @JvmField
    val title: @Composable () -> Unit = @Composable {
        // Centers the logo and app name on the same vertical line, so a logo taller than the text
        // does not throw the text out of line.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.opentune),
                contentDescription = null,
                modifier = Modifier.size(35.dp).padding(end = 3.dp),
            )
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    @JvmField
    val newReleaseIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.notifications),
            contentDescription = stringResource(R.string.new_release_albums),
        )
    }

    @JvmField
    val historyIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.history),
            contentDescription = stringResource(R.string.history),
        )
    }

    @JvmField
    val statsIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.stats),
            contentDescription = stringResource(R.string.stats),
        )
    }

    @JvmField
    val spacer: @Composable ColumnScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.height(24.dp))
    }

    @JvmField
    val closeIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
        )
    }

    @JvmField
    val updateText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.update_text))
    }
}
