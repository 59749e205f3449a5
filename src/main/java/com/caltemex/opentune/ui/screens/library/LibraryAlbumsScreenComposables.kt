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

/** Título de la pantalla de álbumes de la biblioteca */
internal val albumsTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.albums))
}

/** Icono de cerrar */
internal val albumsCloseIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.close), contentDescription = "")
}

/** Placeholder cuando no hay álbumes - vista lista */
internal val emptyAlbumsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPlaceholder(
        R.drawable.album,
        stringResource(R.string.library_album_empty),
        Modifier.animateItem()
    )
}

/** Placeholder cuando no hay álbumes - vista grilla */
internal val emptyAlbumsGridItem: @Composable LazyGridItemScope.() -> Unit = {
    EmptyPlaceholder(
        R.drawable.album,
        stringResource(R.string.library_album_empty),
        Modifier.animateItem()
    )
}
