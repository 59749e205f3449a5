/*
 * Lists the library's albums as rows or grid cells through LibraryItems. Chips choose between the
 * library and liked filters, and a header chooses the sort type and direction. All three choices
 * are preference-backed delegates; the chip and sort callbacks assign to them. The albums come
 * from the view model's state flow, and tapping one opens its page through openLocalItem.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.AlbumFilter
import com.caltemex.opentune.constants.AlbumFilterKey
import com.caltemex.opentune.constants.AlbumSortDescendingKey
import com.caltemex.opentune.constants.AlbumSortType
import com.caltemex.opentune.constants.AlbumSortTypeKey
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.LibraryAlbumsViewModel

@Composable
fun LibraryAlbumsScreen(
    navController: NavController,
    onDeselect: () -> Unit,
    viewModel: LibraryAlbumsViewModel = hiltViewModel(),
) {
    // A missing stored value, or a name that matches no AlbumFilter, reads as LIBRARY through
    // enumPreference. The same transform with CREATE_DATE as fallback serves the sort type.
    var filter by rememberEnumPreference(AlbumFilterKey) { it.enumPreference(AlbumFilterKey, AlbumFilter.LIBRARY) }
    var sortType by rememberEnumPreference(AlbumSortTypeKey) { it.enumPreference(AlbumSortTypeKey, AlbumSortType.CREATE_DATE) }
    // Descending unless the user has turned it off.
    var sortDescending by rememberPreference(AlbumSortDescendingKey, true)
    val albums by viewModel.allAlbums.collectAsState()
    // The effect is keyed on Unit, so sync runs once each time the screen enters composition, not
    // on every recomposition. Leaving the screen and coming back starts it again.
    LaunchedEffect(Unit) { viewModel.sync() }

    // Album rows get no trailing content. LocalItemMenuButton would draw nothing for an album
    // anyway.
    LibraryItems(
        chips = {
            LibraryChips(
                filters = listOf(AlbumFilter.LIBRARY to R.string.filter_library, AlbumFilter.LIKED to R.string.filter_liked),
                filter = filter,
                onFilterChange = { filter = it },
                ownChip = { OwnChip(albumsTitle, albumsCloseIcon, onDeselect) },
            )
        },
        actions = {
            SortHeader(
                sortType = sortType,
                sortDescending = sortDescending,
                sortTypes = listOf(
                    AlbumSortType.CREATE_DATE to R.string.sort_by_create_date,
                    AlbumSortType.NAME to R.string.sort_by_name,
                    AlbumSortType.ARTIST to R.string.sort_by_artist,
                    AlbumSortType.YEAR to R.string.sort_by_year,
                ),
                onSortTypeChange = { sortType = it },
                onSortDescendingChange = { sortDescending = it },
            )
        },
        isEmpty = albums.isEmpty(),
        emptyItem = emptyAlbumsItem,
        emptyGridItem = emptyAlbumsGridItem,
        listContent = {
            items(albums, key = { it.id }) { album ->
                LocalItemListItem(album, Modifier.animateItem().clickable { navController.openLocalItem(album) })
            }
        },
        gridContent = {
            items(albums, key = { it.id }) { album ->
                LocalItemGridItem(album, Modifier.animateItem().clickable { navController.openLocalItem(album) })
            }
        },
    )
}
