/*
 * Holds three composable lambdas: one emits a note from a string resource, and the other two emit
 * fixed text.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsAddToPlaylistDialogOnlineKt {
    /**
     * The LazyItemScope receiver limits this lambda to lazy list item content, and the 20 dp
     * horizontal padding keeps the note inset.
     */
    val syncedNote: @Composable (LazyItemScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = com.caltemex.opentune.R.string.playlist_add_local_to_synced_note), modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp), fontSize = 12.sp) }

    /**
     * These two texts are fixed English strings, so they do not change with the device locale.
     */
    val importCompleteTitle: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Text(text = "Import Complete") }

    val okLabel: @Composable (RowScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = "OK") }
}
