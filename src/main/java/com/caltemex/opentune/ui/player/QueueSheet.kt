/*
 * Shows the player's queue as a bottom-sheet page where songs can be played, reordered, removed
 * and selected. Queue copies the player's queue windows into a local snapshot list, and the lazy
 * list draws that copy. Dragging a row reorders only the copy; when the drag ends, the row's
 * handle sends a single move to the player. Removals, moves and jumps find a window by its uid in
 * the player's current queue, because list indexes shift as items move. Queue holds the selection
 * lists, the pending undo job and the scroll-to-current flag, and passes them into the row
 * content, so the header and the rows work on the same state.
 */
package com.caltemex.opentune.ui.player

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.common.Timeline
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.SimilarContentKey
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.together.TogetherRole
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.ui.component.BottomSheetPageState
import com.caltemex.opentune.ui.component.BottomSheetState
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.ui.component.LocalBottomSheetPageState
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The player's queue: rows are dragged by their handle to move, swiped away to remove (with an
 * undo), long-pressed to select. Opened, it scrolls to the current song. A guest of a Together
 * room follows the host's queue, so it is locked for them.
 */
@Composable
fun Queue(
    state: BottomSheetState,
    playerBottomSheetState: BottomSheetState,
    navController: NavController,
) {
    val context = LocalContext.current
    // With no player connection, nothing is drawn and no state is remembered.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val bottomSheetPageState = LocalBottomSheetPageState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val player = playerConnection.player

    // The current index, playing flag and Together state are kept as State objects rather than
    // delegated values, so rows can be handed them and read their .value.
    val queueWindows by playerConnection.queueWindows.collectAsState()
    val currentWindowIndexDelegate = playerConnection.currentWindowIndex.collectAsState()
    val isPlayingDelegate = playerConnection.isPlaying.collectAsState()
    val togetherSessionStateDelegate = playerConnection.service.togetherSessionState.collectAsState()
    val shuffleModeEnabled by playerConnection.shuffleModeEnabled.collectAsState()
    // A stored preference, on by default, that only the second header toggle flips.
    var similarContent by rememberPreference(SimilarContentKey, true)
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    // Until the database flow emits, this is null, which keeps the current-song menu button
    // disabled.
    val currentSong by playerConnection.service.database.song(mediaMetadata?.id.orEmpty()).collectAsState(null)
    var showSleepTimerDialog by remember { mutableStateOf(false) }
    // True only while joined to a Together session as a Guest; a host, or no session, leaves the
    // queue editable.
    val effectiveLocked = (togetherSessionStateDelegate.value as? TogetherSessionState.Joined)?.role == TogetherRole.Guest

    // The list the lazy column draws: a copy of queueWindows that drags can rearrange ahead of the
    // player.
    val mutableQueueWindows = remember { mutableStateListOf<Timeline.Window>() }
    // selectedItems and selectedSongs are kept in step by toggleSelected and emptied together by
    // clearSelection.
    val selectedItems = remember { mutableStateListOf<Timeline.Window>() }
    val selectedSongs = remember { mutableStateListOf<MediaMetadata>() }
    val selectionDelegate = remember { mutableStateOf(false) }
    // Holds the snackbar coroutine of the latest swipe removal, so a later removal can cancel it.
    val dismissJobDelegate = remember { mutableStateOf<Job?>(null) }
    // Starts true so the first time the sheet opens, the list jumps to the playing song.
    val shouldScrollToCurrentDelegate = remember { mutableStateOf(true) }
    val snackbarHostState = remember { SnackbarHostState() }
    val lazyListState = rememberLazyListState()
    // A drag moves the row in this list; the player's queue follows when the row is dropped.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        mutableQueueWindows.add(to.index, mutableQueueWindows.removeAt(from.index))
    }
    // Refills the copy on every queue change, except during a drag; otherwise the dragged row
    // would snap back mid-gesture. The drop's move causes another queue change, which brings the
    // copy back in line.
    LaunchedEffect(queueWindows) {
        if (!reorderableState.isAnyItemDragging) {
            mutableQueueWindows.clear()
            mutableQueueWindows.addAll(queueWindows)
        }
    }
    // Collapsing re-arms the flag, so each opening scrolls once. For example, opening with song 5
    // current scrolls to 5 and clears the flag. Advancing to 6 while the sheet is open then does
    // not scroll. Reopening scrolls to 6.
    LaunchedEffect(state.isExpanded, currentWindowIndexDelegate.value) {
        val current = currentWindowIndexDelegate.value
        if (!state.isExpanded) {
            shouldScrollToCurrentDelegate.value = true
        } else if (shouldScrollToCurrentDelegate.value && current in queueWindows.indices) {
            lazyListState.scrollToItem(current)
            shouldScrollToCurrentDelegate.value = false
        }
    }
    // Leaves selection mode and drops every selected window and song.
    val clearSelection = {
        selectionDelegate.value = false
        selectedItems.clear()
        selectedSongs.clear()
    }

    Column(Modifier.fillMaxSize()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // In selection mode, the header shows a close button, the selected count and a menu
            // for removing the selection.
            if (selectionDelegate.value) {
                IconButton(onClick = clearSelection, content = `ComposableSingletons$QueueKt`.closeIcon)
                Text(
                    text = pluralStringResource(R.plurals.n_selected, selectedItems.size, selectedItems.size),
                    modifier = Modifier.weight(1f),
                )
                IconButton(
                    onClick = {
                        menuState.show {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Matches by uid and removes from the highest index down,
                                        // so each removal leaves the lower indexes still to be
                                        // removed in place. For [a,b,c,d] with b and d selected,
                                        // index 3 goes first, then 1. The filter runs to
                                        // completion before any removal, so every index refers to
                                        // the queue as it was.
                                        val uids = selectedItems.map { it.uid }.toSet()
                                        playerConnection.queueWindows.value.indices.reversed()
                                            .filter { playerConnection.queueWindows.value[it].uid in uids }
                                            .forEach(player::removeMediaItem)
                                        clearSelection()
                                        menuState.dismiss()
                                    }
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                            ) {
                                Icon(painterResource(R.drawable.delete), null, Modifier.padding(end = 24.dp))
                                Text(stringResource(R.string.remove_from_queue))
                            }
                        }
                    },
                    enabled = !effectiveLocked && selectedItems.isNotEmpty(),
                    content = `ComposableSingletons$QueueKt`.selectionMoreIcon,
                )
            } else {
                Text(
                    text = stringResource(R.string.queue),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f),
                )
                // Writes shuffle straight to the player; the checked state comes back through
                // shuffleModeEnabled.
                QueueToggle(
                    checked = shuffleModeEnabled,
                    enabled = !effectiveLocked,
                    onClick = { player.shuffleModeEnabled = !shuffleModeEnabled },
                    content = `ComposableSingletons$QueueComponentsKt`.shuffleIcon,
                )
                // Never locked, since it changes only the local preference and not the shared
                // queue.
                QueueToggle(
                    checked = similarContent,
                    enabled = true,
                    onClick = { similarContent = !similarContent },
                    content = `ComposableSingletons$QueueComponentsKt`.similarIcon,
                )
                // The label is read here because stringResource needs composition, which the
                // semantics lambda doesn't provide.
                val sleepTimerLabel = stringResource(R.string.sleep_timer)
                IconButton(
                    onClick = { showSleepTimerDialog = true },
                    modifier = Modifier.semantics { contentDescription = sleepTimerLabel },
                    content = ComposableSingletonsPlayerKt.sleepTimerIcon,
                )
                // Opens the song menu for the song now playing, using its database record.
                IconButton(
                    onClick = { currentSong?.let { song -> menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) } } },
                    enabled = currentSong != null,
                    content = `ComposableSingletons$QueueComponentsKt`.currentMoreIcon,
                )
            }
        }
        // The dialog stays while the flag is set; its dismiss callback clears the flag.
        if (showSleepTimerDialog) SleepTimerDialog(playerConnection.service.sleepTimer, onDismiss = { showSleepTimerDialog = false })
        // Taken from the player's queue, not the local copy, so the highlight follows the playing
        // song's uid through drags. It is null when the index is out of range.
        val currentPlayingUid = queueWindows.getOrNull(currentWindowIndexDelegate.value)?.uid
        // The theme colour travels to the rows as its packed Long value; each row rebuilds the
        // Color from it.
        val backgroundColor = MaterialTheme.colorScheme.surfaceContainer.value.toLong()
        LazyColumn(state = lazyListState, modifier = Modifier.weight(1f)) {
            // Row count comes from the local copy; keys come from window uids, so rows keep their
            // identity while being reordered.
            items(count = mutableQueueWindows.size, key = { mutableQueueWindows[it].uid.hashCode() }) { index ->
                QueueItemsContent(
                    items = mutableQueueWindows,
                    reorderableState = reorderableState,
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
                    bottomSheetPageState = bottomSheetPageState,
                )(this, index)
            }
        }
        // Shows the undo snackbars started by row removals.
        SnackbarHost(snackbarHostState)
    }
}

// A queue setting: tonal while on, outlined while off.
@Composable
private fun QueueToggle(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Marks the button selected for accessibility services, in either style.
    val modifier = Modifier
        .padding(start = 8.dp)
        .semantics { selected = checked }
    // The button type carries the on/off look.
    if (checked) {
        FilledTonalButton(onClick = onClick, enabled = enabled, modifier = modifier, content = content)
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = modifier, content = content)
    }
}

/**
 * One row of the queue. A tap plays it (or plays or pauses it while it is current), a long press
 * starts selecting; the handle drags it, a swipe removes it until the snackbar's undo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ReorderableCollectionItemScope.QueueWindowItemContent(
    window: Timeline.Window,
    currentPlayingUid: Any?,
    playerConnection: PlayerConnection,
    coroutineScope: CoroutineScope,
    context: Context,
    effectiveLocked: Boolean,
    dismissJobDelegate: MutableState<Job?>,
    snackbarHostState: SnackbarHostState,
    mutableQueueWindows: SnapshotStateList<Timeline.Window>,
    selectedSongs: SnapshotStateList<MediaMetadata>,
    backgroundColor: Long,
    haptic: HapticFeedback,
    index: Int,
    currentWindowIndexDelegate: State<Int>,
    togetherSessionStateDelegate: State<TogetherSessionState>,
    state: BottomSheetState,
    selectionDelegate: MutableState<Boolean>,
    isPlayingDelegate: State<Boolean>,
    selectedItems: SnapshotStateList<Timeline.Window>,
    shouldScrollToCurrentDelegate: MutableState<Boolean>,
    menuState: MenuState,
    navController: NavController,
    playerBottomSheetState: BottomSheetState,
    bottomSheetPageState: BottomSheetPageState,
) {
    // A row whose media item has no metadata draws nothing.
    val metadata = window.mediaItem.metadata ?: return
    val player = playerConnection.player
    val isActive = window.uid == currentPlayingUid
    // Membership is by uid, not object identity, so a refreshed window object still counts as
    // selected.
    val isSelected = selectedItems.any { it.uid == window.uid }

    // Where the row is in the player's queue now: drags and removals move it from index.
    fun playerIndex() = playerConnection.queueWindows.value.indexOfFirst { it.uid == window.uid }

    // Adds or removes the row in both selection lists. The window is removed by uid; the song is
    // removed by equality.
    fun toggleSelected() {
        if (isSelected) {
            selectedItems.removeAll { it.uid == window.uid }
            selectedSongs.remove(metadata)
        } else {
            selectedItems.add(window)
            selectedSongs.add(metadata)
        }
    }

    // Looks up the row's player index at the moment of removal and returns if the row is already
    // gone. Removing from the local copy first makes the row vanish at once; the player removal
    // follows.
    fun remove() {
        val at = playerIndex().takeIf { it >= 0 } ?: return
        mutableQueueWindows.removeAll { it.uid == window.uid }
        player.removeMediaItem(at)
        // A newer removal takes the snackbar: the one before stays removed.
        dismissJobDelegate.value?.cancel()
        dismissJobDelegate.value = coroutineScope.launch {
            val result = snackbarHostState.showSnackbar(
                message = context.getString(R.string.removed_song_from_playlist, metadata.title),
                actionLabel = context.getString(R.string.undo),
                duration = SnackbarDuration.Short,
            )
            // Undo puts the item back at its old index, clamped to the current size. For example,
            // removed at 7 with 5 items left, it goes back at 5, the end.
            if (result == SnackbarResult.ActionPerformed) player.addMediaItem(at.coerceAtMost(player.mediaItemCount), window.mediaItem)
        }
    }

    // A swipe in either direction removes the row from inside the confirmation. Returning true
    // accepts the dismissed state; Settled is refused and left alone.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) remove()
            value != SwipeToDismissBoxValue.Settled
        },
    )
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = `ComposableSingletons$QueueKt`.emptyBackground,
        gesturesEnabled = !effectiveLocked,
    ) {
        ListItem(
            title = metadata.title,
            subtitle = metadata.artists.joinToString { it.name },
            thumbnailContent = {
                ItemThumbnail(
                    thumbnailUrl = metadata.thumbnailUrl,
                    isActive = isActive,
                    isPlaying = isPlayingDelegate.value,
                    shape = RoundedCornerShape(6.dp),
                    modifier = Modifier.size(listThumbnailSize),
                )
            },
            isActive = isActive,
            modifier = Modifier
                .background(Color(backgroundColor.toULong()))
                .combinedClickable(
                    enabled = !effectiveLocked,
                    onClick = {
                        when {
                            // In selection mode a tap only toggles selection, even on the playing
                            // row.
                            selectionDelegate.value -> toggleSelected()
                            // Tapping the row already playing toggles play and pause instead of
                            // restarting it.
                            isActive -> player.togglePlayPause()
                            else -> {
                                // Clearing the flag means the index change from this jump does not
                                // scroll the list away from the tapped row.
                                shouldScrollToCurrentDelegate.value = false
                                // Seeks to the row's current player index; prepare and
                                // playWhenReady start playback even if the player was idle.
                                player.seekToDefaultPosition(playerIndex())
                                player.prepare()
                                player.playWhenReady = true
                            }
                        }
                    },
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        selectionDelegate.value = true
                        if (!isSelected) toggleSelected()
                    },
                ),
            trailingContent = {
                if (selectionDelegate.value) {
                    // Checkbox changes go through toggleSelected, so both selection lists stay in
                    // step.
                    Checkbox(checked = isSelected, onCheckedChange = { toggleSelected() }, enabled = !effectiveLocked)
                } else {
                    // Builds a Song from the row's metadata, dropping artists that have no id, and
                    // opens the song menu with it. After this button comes the drag handle, a
                    // button with no click action. When a drag finishes, it moves the item from
                    // its player index to its index in the local copy: a row dragged from 2 to 5
                    // gives moveMediaItem(2, 5). Nothing moves if either index is missing or the
                    // two are equal.
                    IconButton(
                        onClick = {
                            val song = Song(
                                song = metadata.toSongEntity(),
                                artists = metadata.artists.mapNotNull { artist -> artist.id?.let { ArtistEntity(id = it, name = artist.name) } },
                            )
                            menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) }
                        },
                        content = `ComposableSingletons$QueueKt`.itemMoreIcon,
                    )
                }
                IconButton(
                    onClick = {},
                    enabled = !effectiveLocked,
                    modifier = Modifier.draggableHandle(
                        enabled = !effectiveLocked,
                        onDragStarted = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
                        onDragStopped = {
                            val from = playerIndex()
                            val to = mutableQueueWindows.indexOfFirst { it.uid == window.uid }
                            if (from >= 0 && to >= 0 && from != to) player.moveMediaItem(from, to)
                        },
                    ),
                    content = `ComposableSingletons$QueueKt`.dragHandleIcon,
                )
            },
        )
    }
}
