/*
 * Shows every library item the view model emits, with songs mixed among albums, artists and
 * playlists, in one list or grid. It has one chip per item kind, and none of them is selected.
 * Choosing a chip calls onFilterSelect, which the Library tab uses to switch to that kind's
 * screen. Songs are drawn by LibrarySongItem and play from the songs alone; every other item opens
 * its page through openLocalItem.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.LibraryFilter
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.viewmodels.LibraryMixViewModel

/** The whole library: songs, albums, artists and playlists together, and the chips of each kind. */
@Composable
fun LibraryMixScreen(
    navController: NavController,
    onFilterSelect: (LibraryFilter) -> Unit,
    viewModel: LibraryMixViewModel = hiltViewModel(),
) {
    val items by viewModel.items.collectAsState()
    // These are only the songs of items, in the same order. A tap on a song queues this list, so
    // albums, artists and playlists never end up in the queue.
    val songs = items.filterIsInstance<Song>()
    // Keyed on Unit, so sync runs once per entry into composition.
    LaunchedEffect(Unit) { viewModel.sync() }

    // Item keys join the class name and the id, so a song and an album that share the id x1 get
    // the distinct keys Songx1 and Albumx1.
    LibraryItems(
        chips = {
            LibraryChips(
                filters = listOf(
                    LibraryFilter.PLAYLISTS to R.string.playlists,
                    LibraryFilter.SONGS to R.string.songs,
                    LibraryFilter.ALBUMS to R.string.albums,
                    LibraryFilter.ARTISTS to R.string.artists,
                ),
                filter = null,
                onFilterChange = onFilterSelect,
            )
        },
        isEmpty = items.isEmpty(),
        emptyItem = { EmptyPlaceholder(R.drawable.music_note, stringResource(R.string.library_song_empty), Modifier.animateItem()) },
        emptyGridItem = { EmptyPlaceholder(R.drawable.music_note, stringResource(R.string.library_song_empty), Modifier.animateItem()) },
        listContent = {
            items(items, key = { it.javaClass.simpleName + it.id }) { item ->
                if (item is Song) {
                    LibrarySongItem(item, songs, navController, songMoreVertIcon, isGrid = false, Modifier.animateItem())
                } else {
                    // LocalItemMenuButton draws a button for artists and playlists, and nothing
                    // for albums.
                    LocalItemListItem(item, Modifier.animateItem().clickable { navController.openLocalItem(item) }) { LocalItemMenuButton(item) }
                }
            }
        },
        gridContent = {
            items(items, key = { it.javaClass.simpleName + it.id }) { item ->
                if (item is Song) {
                    LibrarySongItem(item, songs, navController, songMoreVertIcon, isGrid = true, Modifier.animateItem())
                } else {
                    LocalItemGridItem(item, Modifier.animateItem().clickable { navController.openLocalItem(item) })
                }
            }
        },
    )
}
