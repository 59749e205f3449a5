/*
 * Holds one composable lambda, an overflow-menu icon drawn from the more_vert drawable, as a fixed
 * value for the online search screen.
 */
package com.caltemex.opentune.ui.screens.search

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.caltemex.opentune.R

// Shared composable lambdas of the online search screen.
object `ComposableSingletons$OnlineSearchScreenKt` {

    /**
     * The contentDescription is null, so the icon carries no spoken label of its own.
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = null,
        )
    }
}
