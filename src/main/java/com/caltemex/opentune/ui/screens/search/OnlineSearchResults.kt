/*
 * Shows YouTube search results for the current query, under a row of filter chips. With no filter,
 * the summary page is shown as sections, one per kind, with headers and dividers. With a filter,
 * that filter's accumulated results are shown, and the view model is asked for more once the list
 * can no longer scroll forward. Filter, summary and filtered results are all view-model flows, and
 * a chip writes the filter flow directly. YouTubeItemRow turns any item into a row that plays
 * songs or opens the screen for other kinds.
 */
package com.caltemex.opentune.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.YouTubeListItem
import com.caltemex.opentune.ui.menu.YouTubeSongMenu
import com.caltemex.opentune.viewmodels.OnlineSearchViewModel
import kotlinx.coroutines.flow.first

/**
 * Sets the chip order and labels, with null meaning all. Section headers also look up their label
 * here by kind, so any non-song summary kind needs an entry or the first call below throws.
 */
private val filters = listOf(
    null to R.string.filter_all,
    YouTube.SearchFilter.SONG to R.string.filter_songs,
    YouTube.SearchFilter.ALBUM to R.string.filter_albums,
    YouTube.SearchFilter.ARTIST to R.string.filter_artists,
    YouTube.SearchFilter.PLAYLIST to R.string.filter_playlists,
)

/**
 * YouTube's results for the route's query: with no filter a section of each kind, with one the
 * results of that kind, more of them loaded whenever the list is scrolled to its end.
 */
@Composable
fun OnlineSearchResult(
    navController: NavController,
    viewModel: OnlineSearchViewModel = hiltViewModel(),
) {
    val filter by viewModel.filter.collectAsState()
    val summaryPage by viewModel.summaryPage.collectAsState()
    val filteredResults by viewModel.filteredResults.collectAsState()
    val lazyListState = rememberLazyListState()
    // Null when no filter is chosen, or when the chosen filter has no entry in filteredResults
    // yet.
    val result = filter?.let { filteredResults[it] }

    // Restarts whenever the filter changes or the item count changes. It waits for the end of the
    // list, then calls loadMore once. For example, with 20 items the user scrolls to the end and
    // loadMore runs; when the size changes to 40, the effect restarts and waits for the end again.
    // With no filter it also runs, keyed on a null size.
    LaunchedEffect(filter, result?.items?.size) {
        // first suspends until canScrollForward reads false, so a list too short to scroll
        // triggers loadMore right away.
        snapshotFlow { lazyListState.canScrollForward }.first { !it }
        viewModel.loadMore()
    }

    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
        ) {
            // Tapping a chip sets the filter flow, which swaps the list content and restarts the
            // load-more effect.
            filters.forEach { (value, label) ->
                FilterChip(
                    selected = filter == value,
                    onClick = { viewModel.filter.value = value },
                    label = { Text(stringResource(label)) },
                )
            }
        }
        LazyColumn(state = lazyListState) {
            if (filter == null) {
                val summaries = summaryPage?.summaries
                when {
                    // Null summaries mean the page has not arrived; an empty map means there are
                    // no results.
                    summaries == null -> item(content = `ComposableSingletons$OnlineSearchResultKt`.summaryLoading)
                    summaries.isEmpty() -> item(content = `ComposableSingletons$OnlineSearchResultKt`.summaryEmpty)
                    else -> summaries.entries.forEachIndexed { index, (kind, items) ->
                        if (index > 0) {
                            // Dividers go only between sections, never before the first. The one
                            // before the second section uses firstDivider, and every later one
                            // uses divider.
                            item(
                                content = if (index == 1) {
                                    `ComposableSingletons$OnlineSearchResultKt`.firstDivider
                                } else {
                                    `ComposableSingletons$OnlineSearchResultKt`.divider
                                },
                            )
                        }
                        // The songs section has its own fixed header; each other kind gets
                        // SectionHeader with its label from filters.
                        if (kind == YouTube.SearchFilter.SONG) {
                            item(content = `ComposableSingletons$OnlineSearchResultKt`.songsHeader)
                        } else {
                            item { SectionHeader(stringResource(filters.first { it.first == kind }.second)) }
                        }
                        item(content = `ComposableSingletons$OnlineSearchResultKt`.headerSpacer)
                        // Keys join kind and id, so the same id in two sections still gets
                        // distinct keys.
                        items(items, key = { "$kind/${it.id}" }) { item ->
                            YouTubeItemRow(item, navController, `ComposableSingletons$OnlineSearchResultKt`.moreIcon)
                        }
                    }
                }
            } else if (result == null) {
                item(content = `ComposableSingletons$OnlineSearchResultKt`.filterLoading)
            } else {
                // Rows come from every item accumulated so far for this filter.
                items(result.items, key = { it.id }) { item ->
                    YouTubeItemRow(item, navController, `ComposableSingletons$OnlineSearchResultKt`.moreIcon)
                }
                // A continuation means more can be loaded, so the loading row stays at the end
                // while one is present.
                if (result.continuation != null) {
                    item(content = `ComposableSingletons$OnlineSearchResultKt`.moreLoading)
                }
                // Checked on the loaded result only; it may appear together with the loading row
                // when a continuation is present.
                if (result.items.isEmpty()) {
                    item(content = `ComposableSingletons$OnlineSearchResultKt`.filterEmpty)
                }
            }
        }
    }
}

// The look of the songs header, for the other kinds.
@Composable
private fun SectionHeader(title: String) {
    Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 3 by 18 dp rounded bar in the primary colour marks the header, followed by a 10 dp gap
        // and the semibold title.
        Box(modifier = Modifier.width(3.dp).height(18.dp).clip(RoundedCornerShape(2.dp)).background(MaterialTheme.colorScheme.primary))
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * A YouTube item as a row: a song plays with its radio (or pauses and resumes while it is the current
 * one) and opens its menu from the more button; albums, artists and playlists open their screens.
 */
@Composable
internal fun YouTubeItemRow(
    item: YTItem,
    navController: NavController,
    moreIcon: @Composable () -> Unit,
) {
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    // Collected per row, so every row recomposes when the current item changes; the value is null
    // without a player connection.
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState()?.value
    // True only when a connection exists and reports playing.
    val isPlaying = playerConnection?.isPlaying?.collectAsState()?.value == true
    YouTubeListItem(
        item = item,
        isActive = item.id == mediaMetadata?.id,
        isPlaying = isPlaying,
        trailingContent = {
            if (item is SongItem) {
                // Only songs get a menu button; albums, artists and playlists have no trailing
                // content.
                IconButton(
                    onClick = {
                        menuState.show { YouTubeSongMenu(song = item, navController = navController, onDismiss = menuState::dismiss) }
                    },
                    content = moreIcon,
                )
            }
        },
        modifier = Modifier.clickable {
            // Tapping the song that is already current toggles play and pause instead of
            // restarting it; any other song starts a radio from its metadata, and other kinds
            // navigate to their routes with the id appended.
            when (item) {
                is SongItem -> if (item.id == mediaMetadata?.id) {
                    playerConnection?.player?.togglePlayPause()
                } else {
                    playerConnection?.playQueue(YouTubeQueue.radio(item.toMediaMetadata()))
                }
                is AlbumItem -> navController.navigate("album/${item.id}")
                is ArtistItem -> navController.navigate("artist/${item.id}")
                is PlaylistItem -> navController.navigate("online_playlist/${item.id}")
            }
        },
    )
}
