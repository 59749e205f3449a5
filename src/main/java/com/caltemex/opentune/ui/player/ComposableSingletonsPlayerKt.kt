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
     * Uses the platform's own Cancel and OK strings, so these labels follow the device language
     * without app translations.
     */
    internal val `lambda-1231364633`: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = android.R.string.cancel))
        }

    internal val `lambda-538106981`: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = android.R.string.ok))
        }

    internal val `lambda-1344819668` =
        @Composable {
            Text(text = stringResource(R.string.sleep_timer))
        }

    // Contenido vacío para BottomSheet
    internal val `lambda-2004955237`: @Composable BoxScope.() -> Unit =
        {
        }

    internal val `lambda-108377916` =
        @Composable {
            Text(text = stringResource(R.string.end_of_song))
        }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val `lambda-460083861` =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.bedtime),
                contentDescription = null,
            )
        }
}
