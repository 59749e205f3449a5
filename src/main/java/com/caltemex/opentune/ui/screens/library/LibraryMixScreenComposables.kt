package com.caltemex.opentune.ui.screens.library

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R

/** Ícono de más opciones */
internal val songMoreVertIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

/** Ícono de más opciones */
internal val itemMoreVertIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}
