/*
 * Shows the library's songs as a list or a grid through LibraryItems, with filter chips, a
 * selection bar and a sort header above them. The filter, sort type and sort direction are
 * preferences that the chips and the header write. The songs are whatever viewModel.allSongs
 * emits. While selecting is on, every item becomes a SelectableSongRow given the shared selection
 * list, which the SelectionBar also receives.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.SongFilter
import com.caltemex.opentune.constants.SongFilterKey
import com.caltemex.opentune.constants.SongSortDescendingKey
import com.caltemex.opentune.constants.SongSortType
import com.caltemex.opentune.constants.SongSortTypeKey
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.menu.SelectableSongRow
import com.caltemex.opentune.ui.menu.SelectionBar
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.LibrarySongsViewModel

@Composable
fun LibrarySongsScreen(
    navController: NavController,
    onDeselect: () -> Unit,
    viewModel: LibrarySongsViewModel = hiltViewModel(),
) {
    // Assigning filter goes through the preference delegate; SongFilter.LIBRARY is the default
    // passed to enumPreference.
    var filter by rememberEnumPreference(SongFilterKey) { it.enumPreference(SongFilterKey, SongFilter.LIBRARY) }
    // Sort type defaults to CREATE_DATE and, on the next line, the direction to descending; both
    // are written only from the SortHeader callbacks.
    var sortType by rememberEnumPreference(SongSortTypeKey) { it.enumPreference(SongSortTypeKey, SongSortType.CREATE_DATE) }
    var sortDescending by rememberPreference(SongSortDescendingKey, true)
    val songs by viewModel.allSongs.collectAsState()
    // Keyed on Unit, so sync() runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.sync() }
    // Plain remember: selection mode and the picked songs reset if the screen is recreated.
    var selecting by remember { mutableStateOf(false) }
    val selection = remember { mutableStateListOf<Song>() }

    // The selection bar gets null unless selecting is on. Its callback sets selecting and empties
    // selection in one step, so entering or leaving selection mode always starts with no songs
    // picked.
    LibraryItems(
        chips = {
            LibraryChips(
                filters = listOf(SongFilter.LIBRARY to R.string.filter_library, SongFilter.LIKED to R.string.filter_liked),
                filter = filter,
                onFilterChange = { filter = it },
                ownChip = { OwnChip(librarySongsTitle, librarySongsCloseIconWithDescription, onDeselect) },
            )
        },
        actions = {
            SelectionBar(selection.toList().takeIf { selecting }, { selecting = it; selection.clear() })
            SortHeader(
                sortType = sortType,
                sortDescending = sortDescending,
                sortTypes = listOf(
                    SongSortType.CREATE_DATE to R.string.sort_by_create_date,
                    SongSortType.NAME to R.string.sort_by_name,
                    SongSortType.ARTIST to R.string.sort_by_artist,
                    SongSortType.PLAY_TIME to R.string.sort_by_play_time,
                ),
                onSortTypeChange = { sortType = it },
                onSortDescendingChange = { sortDescending = it },
            )
        },
        isEmpty = songs.isEmpty(),
        emptyItem = { EmptyPlaceholder(R.drawable.music_note, stringResource(R.string.library_song_empty), Modifier.animateItem()) },
        emptyGridItem = { EmptyPlaceholder(R.drawable.music_note, stringResource(R.string.library_song_empty), Modifier.animateItem()) },
        listContent = {
            items(songs, key = { it.id }) { song ->
                if (selecting) return@items SelectableSongRow(song, song, selection)
                // Keys are song ids, which must be unique in songs because lazy layouts reject
                // duplicate keys; the whole songs list is passed along with the tapped song.
                LibrarySongItem(song, songs, navController, librarySongsMoreVertIcon, isGrid = false, Modifier.animateItem())
            }
        },
        gridContent = {
            items(songs, key = { it.id }) { song ->
                if (selecting) return@items SelectableSongRow(song, song, selection)
                // Same row as the list case but with isGrid = true, keeping the same id keys and
                // selection handling.
                LibrarySongItem(song, songs, navController, librarySongsMoreVertIcon, isGrid = true, Modifier.animateItem())
            }
        },
    )
}
