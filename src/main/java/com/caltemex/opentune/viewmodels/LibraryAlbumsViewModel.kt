/*
 * Builds the album list for the library screen from three DataStore preferences: filter, sort key
 * and direction. The three are combined into a Triple, and each distinct Triple switches to a
 * fresh database query whose results are sorted in memory. sync pulls library albums on the IO
 * dispatcher.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.AlbumFilter
import com.caltemex.opentune.constants.AlbumFilterKey
import com.caltemex.opentune.constants.AlbumSortDescendingKey
import com.caltemex.opentune.constants.AlbumSortType
import com.caltemex.opentune.constants.AlbumSortTypeKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.playback.DownloadUtil
import com.caltemex.opentune.ui.screens.library.enumPreference
import com.caltemex.opentune.utils.SyncUtils
import com.caltemex.opentune.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibraryAlbumsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // The albums of the chosen filter in the chosen order; the date is when an album was added or liked.
    val allAlbums: StateFlow<List<Album>> = combine(
        context.dataStore.data.enumPreference(AlbumFilterKey, AlbumFilter.LIBRARY),
        context.dataStore.data.enumPreference(AlbumSortTypeKey, AlbumSortType.CREATE_DATE),
        context.dataStore.data.map { it[AlbumSortDescendingKey] ?: true },
        ::Triple,
    ).distinctUntilChanged().flatMapLatest { (filter, sortType, descending) ->
        database.albums(liked = filter == AlbumFilter.LIKED).map { albums ->
            albums.sortedWith(
                when (sortType) {
                    // Any filter other than LIKED queries library albums and sorts them by
                    // inLibrary. compareBy orders null below any value, so undated albums lead an
                    // ascending list and trail the default descending one.
                    AlbumSortType.CREATE_DATE -> compareBy { if (filter == AlbumFilter.LIKED) it.album.likedDate else it.album.inLibrary }
                    // Lowercasing makes the order case-insensitive. A descending choice reverses
                    // the finished ascending list, so ties also come out reversed.
                    AlbumSortType.NAME -> compareBy { it.album.title.lowercase() }
                    // Sorts by the whole comma-joined artist list, so an album by "Alpha, Beta"
                    // comes before one by "Beta" alone.
                    AlbumSortType.ARTIST -> compareBy { album -> album.artists.joinToString { it.name }.lowercase() }
                    AlbumSortType.YEAR -> compareBy { it.album.year }
                },
            ).let { if (descending) it.asReversed() else it }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The launched job is not returned, so callers cannot wait for it or see its failure.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncLibraryAlbums() }
    }
}
