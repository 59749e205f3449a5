/*
 * Builds the artist list for the library screen from the filter, sort key and direction stored in
 * DataStore. Filter and sort type come through collectors that are handed the emitting flow's own
 * collector along with a key and a default. The three values form a Triple, and each distinct
 * Triple switches to a new database query that is sorted in memory. sync runs the artist sync on
 * the IO dispatcher.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.ArtistFilter
import com.caltemex.opentune.constants.ArtistFilterKey
import com.caltemex.opentune.constants.ArtistSortDescendingKey
import com.caltemex.opentune.constants.ArtistSortType
import com.caltemex.opentune.constants.ArtistSortTypeKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.ui.screens.library.ArtistFilterCollector
import com.caltemex.opentune.ui.screens.library.ArtistSortTypeCollector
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibraryArtistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // The artists of the chosen filter in the chosen order; an artist's date is when it was bookmarked.
    val allArtists: StateFlow<List<Artist>> = combine(
        flow { context.dataStore.data.collect(ArtistFilterCollector(this, ArtistFilterKey, ArtistFilter.LIBRARY)) },
        flow { context.dataStore.data.collect(ArtistSortTypeCollector(this, ArtistSortTypeKey, ArtistSortType.CREATE_DATE)) },
        context.dataStore.data.map { it[ArtistSortDescendingKey] ?: true },
        ::Triple,
    ).distinctUntilChanged().flatMapLatest { (filter, sortType, descending) ->
        database.artists(bookmarked = filter == ArtistFilter.LIKED).map { artists ->
            artists.sortedWith(
                when (sortType) {
                    // Unbookmarked artists fall back to lastUpdateTime, so both filters sort by a
                    // date even when bookmarkedAt is null.
                    ArtistSortType.CREATE_DATE -> compareBy { it.artist.bookmarkedAt ?: it.artist.lastUpdateTime }
                    // Lowercased for a case-insensitive order. Descending reverses the finished
                    // ascending list.
                    ArtistSortType.NAME -> compareBy { it.artist.name.lowercase() }
                    // Artists with equal song counts keep the order the query gave them, reversed
                    // when descending, because sortedWith is stable.
                    ArtistSortType.SONG_COUNT -> compareBy { it.songCount }
                },
            ).let { if (descending) it.asReversed() else it }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The job is not returned, so callers cannot await it or see a failure.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncArtists() }
    }
}
