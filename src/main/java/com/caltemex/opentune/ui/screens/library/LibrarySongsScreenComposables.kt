package com.caltemex.opentune.ui.screens.library

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R

/** Título de la pantalla de canciones de la biblioteca */
internal val librarySongsTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.songs))
}

/** Icono de cerrar con descripción vacía */
internal val librarySongsCloseIconWithDescription: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.close), contentDescription = "")
}

/** Icono de cerrar */
internal val librarySongsCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
    )
}

/** Ícono de más opciones */
internal val librarySongsMoreVertIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

/** Ícono de más opciones */
internal val librarySongsSelectionMoreVertIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}
