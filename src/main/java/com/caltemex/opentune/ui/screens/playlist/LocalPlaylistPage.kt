/*
 * Keeps entries, a local copy of viewModel.playlistSongs that is refreshed whenever no drag is
 * running, and derives everything else from it: songs for play, shuffle, mix and row taps, and
 * shown for the rows that match the query. A drag moves its entry inside entries and calls
 * viewModel.reorder when it ends or is cancelled. A swipe only sets removal, and the AlertDialog
 * at the end calls viewModel.remove on confirm. Search mode hides the header, the suggestions and
 * the drag handles, and Back leaves it. While selecting is on, rows become SelectableSongRow and
 * the SelectionBar gets the picked songs and their map entries.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.PlaylistSong
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.menu.PlaylistMenu
import com.caltemex.opentune.ui.menu.SelectableSongRow
import com.caltemex.opentune.ui.menu.SelectionBar
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs
import com.caltemex.opentune.viewmodels.LocalPlaylistViewModel
import kotlin.math.roundToInt

/**
 * A local playlist: play, shuffle and mix (a radio from one of its songs), its songs (drag a handle
 * to move one, swipe one away to remove it after a confirm), a search in the top bar, and the
 * suggestions section.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalPlaylistScreen(
    navController: NavController,
    viewModel: LocalPlaylistViewModel = hiltViewModel(),
) {
    val playerConnection = LocalPlayerConnection.current
    // Menu host used by the more button to show PlaylistMenu, with its dismiss passed back in.
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    val playlist by viewModel.playlist.collectAsState()
    val playlistSongs by viewModel.playlistSongs.collectAsState()
    // rememberSaveable keeps search mode and the query across recreation, unlike selecting and
    // removal below.
    var isSearching by rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    // Enabled only while searching, so Back leaves search and clears the query; otherwise Back
    // gets its normal handling.
    BackHandler(isSearching) {
        isSearching = false
        query = ""
    }
    // The songs in the order shown: a drag moves its song here, and saves the order when it ends.
    val entries = remember { mutableStateListOf<PlaylistSong>() }
    // Map id of the row being dragged, or null; it is compared with entry.map.id to lift and shift
    // that row.
    var dragged by remember { mutableStateOf<Int?>(null) }
    // Pixels the finger has moved that have not yet turned into a move in entries.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // Distance for one place: at density 2.5, 64 dp is 160 px.
    val rowHeight = with(LocalDensity.current) { 64.dp.toPx() }
    // Copies each new playlistSongs into entries unless a drag is running, so an update can't
    // reorder rows under the finger; null becomes an empty list.
    LaunchedEffect(playlistSongs) {
        if (dragged == null) {
            entries.clear()
            entries.addAll(playlistSongs.orEmpty())
        }
    }
    // Entry waiting in the remove dialog; a non-null value shows it.
    var removal by remember { mutableStateOf<PlaylistSong?>(null) }
    var selecting by remember { mutableStateOf(false) }
    val selection = remember { mutableStateListOf<PlaylistSong>() }
    // Follows entries, so play, shuffle and mix use the dragged order at once.
    val songs = entries.map { it.song }
    // An empty query matches every entry, since any string contains "". Otherwise the title or any
    // artist name must contain the query, ignoring case.
    val shown = entries.filter { entry ->
        entry.song.song.title.contains(query, ignoreCase = true) || entry.song.artists.any { it.name.contains(query, ignoreCase = true) }
    }
    Column {
        TopAppBar(
            title = {
                if (isSearching) {
                    // Created inside the search branch, so a new requester is made each time
                    // search opens, and the effect below runs again to focus the field.
                    val focusRequester = remember { FocusRequester() }
                    TextField(
                        value = query,
                        onValueChange = { query = it },
                        placeholder = ComposableSingletonsLocalPlaylistScreenKt.searchTitleText,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    )
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                } else {
                    // Empty title until the playlist loads.
                    Text(playlist?.playlist?.name.orEmpty())
                }
            },
            actions = {
                SelectionBar(selection.map { it.song }.takeIf { selecting }, { selecting = it; selection.clear() }, selection.map { it.map })
                if (!isSearching) IconButton(onClick = { isSearching = true }, content = ComposableSingletonsLocalPlaylistScreenKt.searchIcon)
                IconButton(
                    onClick = { playlist?.let { menuState.show { PlaylistMenu(playlist = it, coroutineScope = coroutineScope, onDismiss = menuState::dismiss) } } },
                    content = ComposableSingletonsLocalPlaylistScreenKt.moreVertIconAppBar,
                )
            },
        )
        // Keys are the strings header, empty and suggestions, plus each entry's map.id.
        LazyColumn {
            // The header with artwork, name and play buttons is left out while searching.
            if (!isSearching) {
                item(key = "header") {
                    Column(Modifier.padding(12.dp)) {
                        Box(
                            Modifier
                                .size(160.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                        ) {
                            val thumbnailUrl = playlist?.playlist?.thumbnailUrl
                            // Falls back to a placeholder box when the playlist has no thumbnail
                            // URL.
                            if (thumbnailUrl != null) {
                                ItemThumbnail(thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(6.dp), modifier = Modifier.fillMaxSize())
                            } else {
                                ComposableSingletonsLocalPlaylistScreenKt.queueMusicBox()
                            }
                        }
                        Text(
                            text = playlist?.playlist?.name.orEmpty(),
                            style = MaterialTheme.typography.headlineSmall,
                            modifier = Modifier.padding(vertical = 12.dp),
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Plays all songs in entries order, not only the search matches.
                            Button(onClick = { playerConnection?.playSongs(songs) }, content = ComposableSingletonsLocalPlaylistScreenKt.playIcon)
                            OutlinedButton(
                                onClick = { playerConnection?.playSongs(songs.shuffled()) },
                                content = ComposableSingletonsLocalPlaylistScreenKt.shuffleIcon,
                            )
                            // Radio seeded from one random song; an empty playlist gives null and
                            // nothing plays.
                            OutlinedButton(
                                onClick = { songs.randomOrNull()?.let { playerConnection?.playQueue(YouTubeQueue.radio(it.toMediaMetadata())) } },
                                content = ComposableSingletonsLocalPlaylistScreenKt.mixIcon,
                            )
                        }
                    }
                }
            }
            // Checks the view-model list, not entries: while it is null during loading no empty
            // item shows, since null == true is false.
            if (playlistSongs?.isEmpty() == true) item(key = "empty", content = ComposableSingletonsLocalPlaylistScreenKt.emptyPlaylistItem)
            // Only matches are laid out, keyed by entry.map.id, the same id the drag code compares
            // with dragged.
            items(shown, key = { it.map.id }) { entry ->
                val dismissState = rememberSwipeToDismissBoxState(
                    confirmValueChange = { value ->
                        // The row goes back in place; the dialog removes the song.
                        if (value == SwipeToDismissBoxValue.EndToStart) removal = entry
                        false
                    },
                )
                // Only end-to-start swipes work. The dragged row gets zIndex 1 so it draws above
                // its neighbours, and it is shifted by dragOffset. The offset lambda reads
                // dragOffset at layout, so a change doesn't recompose the row.
                SwipeToDismissBox(
                    state = dismissState,
                    enableDismissFromStartToEnd = false,
                    backgroundContent = {
                        when {
                            // Shows the delete icon while swiping end to start; otherwise the
                            // content depends on search mode.
                            dismissState.dismissDirection == SwipeToDismissBoxValue.EndToStart -> ComposableSingletonsLocalPlaylistScreenKt.deleteIconBox()
                            isSearching -> ComposableSingletonsLocalPlaylistScreenKt.swipeToDismissContentSearching(this)
                            else -> ComposableSingletonsLocalPlaylistScreenKt.swipeToDismissContent(this)
                        }
                    },
                    modifier = Modifier
                        .zIndex(if (entry.map.id == dragged) 1f else 0f)
                        .offset { IntOffset(0, if (entry.map.id == dragged) dragOffset.roundToInt() else 0) },
                ) {
                    // In selection mode the row becomes a SelectableSongRow, still inside the
                    // swipe box.
                    if (selecting) return@SwipeToDismissBox SelectableSongRow(entry.song, entry, selection)
                    // entries.indexOf(entry) is the index in the full list, so tapping a match
                    // starts the whole playlist at that song: with 10 songs and the 7th matching,
                    // playback starts at index 6.
                    SongRow(
                        song = entry.song,
                        navController = navController,
                        onClick = { playerConnection?.playSongs(songs, entries.indexOf(entry)) },
                        moreIcon = if (isSearching) ComposableSingletonsLocalPlaylistScreenKt.moreVertIconSearching else ComposableSingletonsLocalPlaylistScreenKt.moreVertIcon,
                        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
                        playlistSong = entry.map,
                        trailingContent = {
                            // Songs move in the whole list only, not in search results.
                            if (!isSearching) {
                                // 48 dp drag handle; pointerInput is keyed on the entry's map id,
                                // so the detector restarts if the row holds another entry.
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier
                                        .size(48.dp)
                                        .pointerInput(entry.map.id) {
                                            // End and cancel both save the order of entries
                                            // through viewModel.reorder and reset the drag, so a
                                            // cancelled drag keeps the moves made so far.
                                            detectVerticalDragGestures(
                                                onDragStart = { dragged = entry.map.id },
                                                onDragEnd = {
                                                    viewModel.reorder(entries.map { it.map })
                                                    dragged = null
                                                    dragOffset = 0f
                                                },
                                                onDragCancel = {
                                                    viewModel.reorder(entries.map { it.map })
                                                    dragged = null
                                                    dragOffset = 0f
                                                },
                                                onVerticalDrag = { change, amount ->
                                                    change.consume()
                                                    dragOffset += amount
                                                    val from = entries.indexOfFirst { it.map.id == entry.map.id }
                                                    val to = (from + (dragOffset / rowHeight).roundToInt()).coerceIn(0, entries.lastIndex)
                                                    if (to != from) {
                                                        // The row's index is looked up by id on each event
                                                        // because it shifts as the row moves. With 160 px
                                                        // rows, a dragOffset of 250 gives 250/160 = 1.56,
                                                        // which rounds to 2, so the row jumps two places
                                                        // down, clamped to the ends of the list.
                                                        entries.add(to, entries.removeAt(from))
                                                        // Subtracts the distance jumped: 250 − 2 × 160 =
                                                        // −70, so the row now sits 70 px above its new slot,
                                                        // still under the finger.
                                                        dragOffset -= (to - from) * rowHeight
                                                    }
                                                },
                                            )
                                        },
                                ) { ComposableSingletonsLocalPlaylistScreenKt.dragHandleIcon() }
                            }
                        },
                    )
                }
            }
            // Suggestions are left out while searching.
            if (!isSearching) item(key = "suggestions", content = ComposableSingletonsLocalPlaylistScreenKt.playlistSuggestionsItem)
        }
    }
    // Confirm asks viewModel.remove to drop entry.map and closes the dialog; dismiss and cancel
    // only close it. entries keeps the row until playlistSongs emits a list without it.
    removal?.let { entry ->
        AlertDialog(
            onDismissRequest = { removal = null },
            title = { Text(stringResource(R.string.remove_from_playlist)) },
            text = { Text(entry.song.song.title) },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.remove(entry.map)
                        removal = null
                    },
                    content = if (isSearching) ComposableSingletonsLocalPlaylistScreenKt.okTextButtonSearching else ComposableSingletonsLocalPlaylistScreenKt.okTextButton,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { removal = null },
                    content = if (isSearching) ComposableSingletonsLocalPlaylistScreenKt.cancelTextButtonSearching else ComposableSingletonsLocalPlaylistScreenKt.cancelTextButton,
                )
            },
        )
    }
}
