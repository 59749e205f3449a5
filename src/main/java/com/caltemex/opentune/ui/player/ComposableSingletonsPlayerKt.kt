/*
 * Keeps small fixed composable blocks for player dialogs and sheets: cancel and OK labels taken
 * from the platform's own strings, sleep timer and end-of-song texts, an empty box content and a
 * bedtime icon. Each val holds one lambda built once with the object and reused.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPlayerKt {
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this lambda can be
     * passed directly as a button's content.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = android.R.string.cancel))
        }

    internal val okLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = android.R.string.ok))
        }

    internal val sleepTimerText =
        @Composable {
            Text(text = stringResource(R.string.sleep_timer))
        }

    // Contenido vacío para BottomSheet
    internal val emptyCollapsed: @Composable BoxScope.() -> Unit =
        {
        }

    internal val endOfSongText =
        @Composable {
            Text(text = stringResource(R.string.end_of_song))
        }

    /**
     * With a null contentDescription, screen readers skip this icon as decorative.
     */
    internal val sleepTimerIcon =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.bedtime),
                contentDescription = null,
            )
        }
}
