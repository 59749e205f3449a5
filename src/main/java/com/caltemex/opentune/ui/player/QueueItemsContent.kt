/*
 * Bundles the state one queue row needs, so a lazy list can draw each row by calling one object
 * with an index. On invocation it looks up the timeline window at that index, wraps it in a
 * reorderable item bound to the shared drag state, and hands the window, the index and every
 * captured value to QueueWindowItemContent. The snapshot lists and mutable state holders are
 * shared across all rows built from the same instance, so a change made in one row's content, such
 * as selection or a pending dismiss job, is visible to the others. The list counted by the lazy
 * list must be the same as items, so indices stay in range.
 */
package com.caltemex.opentune.ui.player

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.Timeline
import androidx.navigation.NavController
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.ui.component.BottomSheetPageState
import com.caltemex.opentune.ui.component.BottomSheetState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Holds no logic of its own beyond the index lookup; each constructor value is captured once and
 * reused for every row it renders.
 */
internal class QueueItemsContent(
    private val items: List<Timeline.Window>,
    private val reorderableState: ReorderableLazyListState,
    private val currentPlayingUid: Any?,
    private val playerConnection: PlayerConnection,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val context: Context,
    private val effectiveLocked: Boolean,
    private val dismissJobDelegate: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val snackbarHostState: SnackbarHostState,
    private val mutableQueueWindows: SnapshotStateList<Timeline.Window>,
    private val selectedSongs: SnapshotStateList<MediaMetadata>,
    private val backgroundColor: Long,
    private val haptic: HapticFeedback,
    private val currentWindowIndexDelegate: State<Int>,
    private val togetherSessionStateDelegate: State<TogetherSessionState>,
    private val state: BottomSheetState,
    private val selectionDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val isPlayingDelegate: State<Boolean>,
    private val selectedItems: SnapshotStateList<Timeline.Window>,
    private val shouldScrollToCurrentDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val menuState: com.caltemex.opentune.ui.component.MenuState,
    private val navController: NavController,
    private val playerBottomSheetState: BottomSheetState,
    private val bottomSheetPageState: BottomSheetPageState
) {
    // Renders the queue entry at [index] as a reorderable item keyed by its window uid.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside items, for example index 5 when
        // items has five entries.
        val window = items[index]
        // The key comes from the window's uid rather than its position, so a row keeps the same
        // key while being dragged to a new index.
        scope.ReorderableItem(
            state = reorderableState,
            key = window.uid.hashCode()
        ) {
            // Every captured value is forwarded unchanged; only window and index differ between
            // rows.
            QueueWindowItemContent(
                window = window,
                currentPlayingUid = currentPlayingUid,
                playerConnection = playerConnection,
                coroutineScope = coroutineScope,
                context = context,
                effectiveLocked = effectiveLocked,
                dismissJobDelegate = dismissJobDelegate,
                snackbarHostState = snackbarHostState,
                mutableQueueWindows = mutableQueueWindows,
                selectedSongs = selectedSongs,
                backgroundColor = backgroundColor,
                haptic = haptic,
                index = index,
                currentWindowIndexDelegate = currentWindowIndexDelegate,
                togetherSessionStateDelegate = togetherSessionStateDelegate,
                state = state,
                selectionDelegate = selectionDelegate,
                isPlayingDelegate = isPlayingDelegate,
                selectedItems = selectedItems,
                shouldScrollToCurrentDelegate = shouldScrollToCurrentDelegate,
                menuState = menuState,
                navController = navController,
                playerBottomSheetState = playerBottomSheetState,
                bottomSheetPageState = bottomSheetPageState
            )
        }
    }
}
