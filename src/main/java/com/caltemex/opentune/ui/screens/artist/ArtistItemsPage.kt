/*
 * Shows one paged set of an artist's items from ArtistItemsViewModel. The page's songs are turned
 * into Song objects; if there are any, the screen is a list of SongRows with play and shuffle
 * actions, otherwise it is a grid of YouTube items that open their route. While the page is null a
 * shimmer stands in. When the page has a continuation, a trailing loading item calls loadMore once
 * it is composed, and the larger page that comes back through the flow replaces the old one.
 */
package com.caltemex.opentune.ui.screens.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.extensions.toSong
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.YouTubeGridItem
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs
import com.caltemex.opentune.ui.screens.route
import com.caltemex.opentune.viewmodels.ArtistItemsViewModel

/**
 * All of one kind of an artist's items, a page at a time: songs as a list (play and shuffle them
 * all), albums as a grid. The next page loads once the shimmer item at the end shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistItemsScreen(
    navController: NavController,
    viewModel: ArtistItemsViewModel = hiltViewModel(),
) {
    // May be null; the play actions then do nothing, through their safe calls.
    val playerConnection = LocalPlayerConnection.current
    val itemsPage by viewModel.itemsPage.collectAsState()
    // A local copy, so the smart cast from the null check holds in the branches below.
    val page = itemsPage
    // Recomputed only when a new page object arrives; non-song items are dropped, and a null page
    // gives an empty list.
    val songs = remember(page) { page?.items?.filterIsInstance<SongItem>()?.map { it.toSong() }.orEmpty() }
    Column {
        TopAppBar(
            title = { Text(page?.title.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp, content = `ComposableSingletons$ArtistItemsScreenKt`.backIcon)
            },
            actions = {
                if (songs.isNotEmpty()) {
                    // Plays every song of the page in page order, starting at the first.
                    IconButton(
                        onClick = { playerConnection?.playSongs(songs) },
                        content = `ComposableSingletons$ArtistItemsScreenKt`.playIcon,
                    )
                    // Each tap makes a new random order; the songs list itself is left unchanged.
                    IconButton(
                        onClick = { playerConnection?.playSongs(songs.shuffled()) },
                        content = `ComposableSingletons$ArtistItemsScreenKt`.shuffleIcon,
                    )
                }
            },
        )
        when {
            page == null -> ShimmerHost(content = `ComposableSingletons$ArtistItemsScreenKt`.pageRows)
            // Any song in the page picks the list layout, and the grid is used only when there are
            // none.
            songs.isNotEmpty() -> LazyColumn {
                // index is the row's place in songs, so tapping the third row queues all the
                // page's songs and starts at index 2.
                itemsIndexed(songs, key = { _, song -> song.id }) { index, song ->
                    SongRow(
                        song = song,
                        navController = navController,
                        onClick = { playerConnection?.playSongs(songs, index) },
                        moreIcon = `ComposableSingletons$ArtistItemsScreenKt`.moreIcon,
                    )
                }
                if (page.continuation != null) {
                    item(key = "loading") {
                        // Keyed on the item count, so the effect runs once per page size: it does
                        // not repeat while the count stays the same, and it runs again when a
                        // longer page brings the loading item back.
                        LaunchedEffect(page.items.size) { viewModel.loadMore() }
                        `ComposableSingletons$ArtistItemsScreenKt`.listLoading(this)
                    }
                }
            }
            else -> LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 160.dp)) {
                // Tapping an item without a route does nothing; no songs reach this branch, since
                // any song would have chosen the list.
                items(page.items, key = { it.id }) { item ->
                    YouTubeGridItem(
                        item = item,
                        fillMaxWidth = true,
                        modifier = Modifier.clickable { item.route?.let(navController::navigate) },
                    )
                }
                if (page.continuation != null) {
                    item(key = "loading") {
                        // Same paging rule as the list: one loadMore per item count while a
                        // continuation exists.
                        LaunchedEffect(page.items.size) { viewModel.loadMore() }
                        `ComposableSingletons$ArtistItemsScreenKt`.gridLoading(this)
                    }
                }
            }
        }
    }
}
