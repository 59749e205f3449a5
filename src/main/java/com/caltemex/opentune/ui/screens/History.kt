/*
 * Shows the listening history as a list with one header per time bucket and one song row per play,
 * plus a search mode in the top bar. The view model supplies the events grouped by DateAgo and
 * holds the query. This screen writes the query and reads the filtered groups back, so both typing
 * and clearing go through viewModel.query. isSearching survives configuration changes. closeSearch
 * both leaves search mode and empties the query, so the full history returns whether search is
 * closed by the system back or the arrow. Each song row uses one menu action for its trailing
 * button and its long press.
 */
package com.caltemex.opentune.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.viewmodels.DateAgo
import com.caltemex.opentune.viewmodels.HistoryViewModel
import java.time.format.DateTimeFormatter

/**
 * The songs played, newest first and grouped by day; the search field keeps the plays whose song
 * title or artist holds its text.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(
    navController: NavController,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    // Without a player connection there is nothing to play into, so the screen returns before
    // drawing anything.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    // Each element destructures into a DateAgo and that bucket's plays. Each play in turn
    // destructures into its event and its song.
    val events by viewModel.events.collectAsState()
    val query by viewModel.query.collectAsState()
    // Saved state keeps the search field open across rotation; the query text itself lives in the
    // view model.
    var isSearching by rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Back from the search shows the whole history again.
    val closeSearch = {
        isSearching = false
        viewModel.query.value = ""
    }
    // Back is intercepted only while searching; otherwise system back leaves the screen as usual.
    BackHandler(enabled = isSearching, onBack = closeSearch)

    Column {
        // The top bar has two states. In search mode the title is the text field and the back
        // arrow closes search. Otherwise the title is fixed text, the arrow navigates up, and a
        // search button shows among the actions.
        TopAppBar(
            title = {
                if (isSearching) {
                    TextField(
                        value = query,
                        onValueChange = { viewModel.query.value = it },
                        placeholder = `ComposableSingletons$HistoryScreenKt`.searchPlaceholder,
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    )
                    // Keyed on Unit, the effect runs each time the search field enters
                    // composition. Opening search therefore focuses the field once, not on every
                    // keystroke that recomposes the bar.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                } else {
                    Text(stringResource(R.string.history))
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = { if (isSearching) closeSearch() else navController.navigateUp() },
                ) {
                    Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back_button_desc))
                }
            },
            actions = {
                if (!isSearching) {
                    // The description is read here in composition because the semantics block
                    // below is not composable and cannot call stringResource.
                    val search = stringResource(R.string.search)
                    IconButton(
                        onClick = { isSearching = true },
                        modifier = Modifier.semantics { contentDescription = search },
                        content = `ComposableSingletons$HistoryScreenKt`.searchIcon,
                    )
                }
            },
        )
        LazyColumn {
            // The no-results placeholder appears only when a non-empty query filters everything
            // out. An empty history with no query shows an empty list instead.
            if (events.isEmpty() && query.isNotEmpty()) {
                item(key = "empty") {
                    EmptyPlaceholder(icon = R.drawable.search, text = stringResource(R.string.no_results_found))
                }
            }
            // Each group adds one header item and then one row per play, in the order the view
            // model's grouped events give them.
            events.forEach { (dateAgo, dayEvents) ->
                item(key = dateAgo.toString()) {
                    // The four recent buckets get fixed labels. Older plays fall into
                    // DateAgo.Other and are labelled by their month with the pattern MMMM yyyy:
                    // the full month name, then a four-digit year.
                    Text(
                        text = when (dateAgo) {
                            DateAgo.Today -> stringResource(R.string.today)
                            DateAgo.Yesterday -> stringResource(R.string.yesterday)
                            DateAgo.ThisWeek -> stringResource(R.string.this_week)
                            DateAgo.LastWeek -> stringResource(R.string.last_week)
                            is DateAgo.Other -> dateAgo.month.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
                        },
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
                // The more-button icon is chosen once per group rather than once per row. Today
                // and yesterday share one icon, this week and last week another, and older months
                // a third.
                val moreIcon = when (dateAgo) {
                    DateAgo.Today, DateAgo.Yesterday -> `ComposableSingletons$HistoryScreenKt`.dayMoreIcon
                    DateAgo.ThisWeek, DateAgo.LastWeek -> `ComposableSingletons$HistoryScreenKt`.weekMoreIcon
                    is DateAgo.Other -> `ComposableSingletons$HistoryScreenKt`.monthMoreIcon
                }
                // Rows are keyed by event id, not song id. The same song played several times
                // yields several rows, and each row still needs a unique key.
                items(dayEvents, key = { it.event.id }) { (event, song) ->
                    val isActive = song.id == mediaMetadata?.id
                    // One lambda serves both the trailing button and the long press. Unlike the
                    // other song menus in these screens, it also passes SongMenu this play's
                    // event.
                    val showMenu = {
                        menuState.show {
                            SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss, event = event)
                        }
                    }
                    SongListItem(
                        song = song,
                        isActive = isActive,
                        isPlaying = isPlaying,
                        trailingContent = { IconButton(onClick = showMenu, content = moreIcon) },
                        modifier = Modifier.combinedClickable(
                            onClick = {
                                if (isActive) {
                                    // A repeat tap on the loaded song toggles playback. Any other
                                    // song starts a radio from that song and does not play the
                                    // history in order.
                                    playerConnection.player.togglePlayPause()
                                } else {
                                    playerConnection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
                                }
                            },
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                showMenu()
                            },
                        ),
                    )
                }
            }
        }
    }
}
