/*
 * Renders, through invoke, one menu entry per AutoPlaylistSongSortType, handing each entry its own
 * type together with the stored callback, expanded state and current sort type.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.caltemex.opentune.constants.AutoPlaylistSongSortType

// Dropdown content of the sort header: one item per sort type.
class AutoPlaylistSortMenuContent(
    private val onSortTypeChange: (AutoPlaylistSongSortType) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val sortType: AutoPlaylistSongSortType
) {
    /**
     * As an operator invoke, an instance is called like a function, and only from composable code.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Entries follow the enum's declaration order, so reordering the enum reorders the menu.
        AutoPlaylistSongSortType.values().forEach { type ->
                    DropdownMenuItem(
                        text = { ItemTextContent(type) },
                        onClick = ItemClickAction(onSortTypeChange, type, menuExpanded),
                        trailingIcon = { ItemTrailingContent(sortType, type) }
                    )
                }
    }
}
