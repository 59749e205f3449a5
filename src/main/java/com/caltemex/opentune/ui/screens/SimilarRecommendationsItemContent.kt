/*
 * Renders one entry of a lazy list by its index. The item at that index is cast to YTItem and
 * passed to YouTubeGridItemWrapper, along with the playback state, navigation, player, menu,
 * haptic handles and coroutine scope captured at construction. Only the index changes from call to
 * call.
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

class SimilarRecommendationsItemContent(
    private val items: List<Any?>,
    private val mediaMetadata: MediaMetadata?,
    private val isPlaying: Boolean,
    private val navController: NavController,
    private val playerConnection: PlayerConnection,
    private val menuState: MenuState,
    private val haptic: HapticFeedback,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the item is not a YTItem, and an index outside
        // items throws. itemScope is not used.
        val item = items[index] as YTItem
        YouTubeGridItemWrapper(
            item,
            mediaMetadata,
            isPlaying,
            navController,
            playerConnection,
            menuState,
            haptic,
            scope,
        )
    }
}
