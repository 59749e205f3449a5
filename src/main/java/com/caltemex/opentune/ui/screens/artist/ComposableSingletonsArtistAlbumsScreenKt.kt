/*
 * Holds one stored composable lambda that draws the arrow_back drawable as an Icon with no content
 * description, for any slot taking a composable.
 */
@file:Suppress("FunctionName")

package com.caltemex.opentune.ui.screens.artist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R

object `ComposableSingletons$ArtistAlbumsScreenKt` {
    internal val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}
