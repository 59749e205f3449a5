/*
 * Holds two stored composable lambdas that draw the more_vert and arrow_back drawables as Icons
 * with no content description, for slots that take a composable icon.
 */
@file:Suppress("FunctionName")

package com.caltemex.opentune.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R

object `ComposableSingletons$ArtistSongsScreenKt` {
    internal val moreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), contentDescription = null)
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}
