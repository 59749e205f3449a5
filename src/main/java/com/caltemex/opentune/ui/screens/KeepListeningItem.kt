/*
 * Renders one grid cell of the keep-listening section by casting the indexed list entry to
 * LocalItem. It then passes that item to LocalGridItem along with the shared playback state,
 * navigation, menu, haptic and coroutine handles. Because metadata and isPlaying are captured at
 * construction, a new instance is needed for cells to reflect a changed state.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController

import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.ui.component.MenuState

import kotlinx.coroutines.CoroutineScope

internal class KeepListeningItem(
    private val items: List<Any>,
    private val mediaMetadata: MediaMetadata?,
    private val isPlaying: Boolean,
    private val navController: NavController,
    private val playerConnection: PlayerConnection,
    private val menuState: MenuState,
    private val haptic: HapticFeedback,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if the entry is not a LocalItem, so the list given to
        // the grid must contain only LocalItem values.
        val item = items[index] as LocalItem
        LocalGridItem(
            item = item,
            mediaMetadata = mediaMetadata,
            isPlaying = isPlaying,
            navController = navController,
            playerConnection = playerConnection,
            menuState = menuState,
            haptic = haptic,
            scope = scope
        )
    }
}
