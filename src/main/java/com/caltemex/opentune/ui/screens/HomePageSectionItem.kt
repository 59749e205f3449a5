/*
 * Renders one home-section entry of a lazy list by casting the indexed list entry to YTItem. It
 * then hands that item to YouTubeGridItemWrapper together with the shared playback state,
 * navigation, menu, haptic and coroutine handles. Every call reads the same captured snapshot of
 * metadata and isPlaying, so all rows reflect the state held when this object was built.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController

import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.ui.component.MenuState

import kotlinx.coroutines.CoroutineScope

internal class HomePageSectionItem(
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
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the entry at index is not a YTItem, so the backing list
        // must hold only such items.
        YouTubeGridItemWrapper(
            item = items[index] as YTItem,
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
