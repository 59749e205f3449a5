/*
 * Turns a list of playlist items into an indexed composable item callback that passes the
 * playback, navigation, menu and haptic state captured at construction to YouTubeGridItemWrapper
 * for the item at each index.
 */
package com.caltemex.opentune.ui.screens

import com.caltemex.opentune.innertube.models.PlaylistItem

// Renders one account playlist of the lazy row as a grid item.
internal class AccountPlaylistsSectionItemContent(
    private val items: List<Any>,
    private val mediaMetadata: com.caltemex.opentune.models.MediaMetadata?,
    private val isPlaying: Boolean,
    private val navController: androidx.navigation.NavController,
    private val playerConnection: com.caltemex.opentune.playback.PlayerConnection,
    private val menuState: com.caltemex.opentune.ui.component.MenuState,
    private val haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val scope: kotlinx.coroutines.CoroutineScope,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
        // Throws ClassCastException when the element is not a PlaylistItem, and
        // IndexOutOfBoundsException for an index outside the list.
        val item = items[index] as PlaylistItem
        YouTubeGridItemWrapper(
            item = item,
            mediaMetadata = mediaMetadata,
            isPlaying = isPlaying,
            navController = navController,
            playerConnection = playerConnection,
            menuState = menuState,
            haptic = haptic,
            scope = scope,
        )
    }
}
