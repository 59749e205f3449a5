package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.EmptyPlaceholder

/** Título de la pantalla de artistas de la biblioteca */
internal val artistsTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.artists))
}

/** Icono de cerrar */
internal val artistsCloseIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.close), contentDescription = "")
}

/** Placeholder cuando no hay artistas - vista lista */
internal val emptyArtistsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPlaceholder(
        R.drawable.artist,
        stringResource(R.string.library_artist_empty),
        Modifier.animateItem()
    )
}

/** Placeholder cuando no hay artistas - vista grilla */
internal val emptyArtistsGridItem: @Composable LazyGridItemScope.() -> Unit = {
    EmptyPlaceholder(
        R.drawable.artist,
        stringResource(R.string.library_artist_empty),
        Modifier.animateItem()
    )
}
