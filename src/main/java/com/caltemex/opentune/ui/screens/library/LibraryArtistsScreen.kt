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
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.ArtistFilter
import com.caltemex.opentune.constants.ArtistFilterKey
import com.caltemex.opentune.constants.ArtistSortDescendingKey
import com.caltemex.opentune.constants.ArtistSortType
import com.caltemex.opentune.constants.ArtistSortTypeKey
import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.LibraryArtistsViewModel
import kotlinx.coroutines.flow.flow

@Composable
fun LibraryArtistsScreen(
    navController: NavController,
    onDeselect: () -> Unit,
    viewModel: LibraryArtistsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val filter by rememberEnumPreference(ArtistFilterKey) { data ->
        flow<ArtistFilter> { data.collect(ArtistFilterCollector(this, ArtistFilterKey, ArtistFilter.LIBRARY)) }
    }
    val sortType by rememberEnumPreference(ArtistSortTypeKey) { data ->
        flow<ArtistSortType> { data.collect(ArtistSortTypeCollector(this, ArtistSortTypeKey, ArtistSortType.CREATE_DATE)) }
    }
    var sortDescending by rememberPreference(ArtistSortDescendingKey, true)
    val artists by viewModel.allArtists.collectAsState()
    LaunchedEffect(Unit) { LibraryArtistsSync(viewModel)(this) }

    LibraryItems(
        chips = {
            LibraryChips(
                filters = listOf(ArtistFilter.LIBRARY to R.string.filter_library, ArtistFilter.LIKED to R.string.filter_liked),
                filter = filter,
                onFilterChange = { PreferenceStore.launchEdit(context.dataStore, ArtistFilterSetter(ArtistFilterKey, it)) },
                ownChip = { OwnChip(artistsTitle, artistsCloseIcon, onDeselect) },
            )
        },
        actions = {
            SortHeader(
                sortType = sortType,
                sortDescending = sortDescending,
                sortTypes = listOf(
                    ArtistSortType.CREATE_DATE to R.string.sort_by_create_date,
                    ArtistSortType.NAME to R.string.sort_by_name,
                    ArtistSortType.SONG_COUNT to R.string.sort_by_song_count,
                ),
                onSortTypeChange = { PreferenceStore.launchEdit(context.dataStore, ArtistSortTypeSetter(ArtistSortTypeKey, it)) },
                onSortDescendingChange = { sortDescending = it },
            )
        },
        isEmpty = artists.isEmpty(),
        emptyItem = emptyArtistsItem,
        emptyGridItem = emptyArtistsGridItem,
        listContent = {
            items(artists, key = { it.id }) { artist ->
                LocalItemListItem(artist, Modifier.animateItem().clickable { navController.openLocalItem(artist) })
            }
        },
        gridContent = {
            items(artists, key = { it.id }) { artist ->
                LocalItemGridItem(artist, Modifier.animateItem().clickable { navController.openLocalItem(artist) })
            }
        },
    )
}
