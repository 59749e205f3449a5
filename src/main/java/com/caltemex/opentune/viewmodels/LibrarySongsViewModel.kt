/*
 * Builds the song list for the library screen from three DataStore preferences: filter, sort key
 * and direction. The three are combined into a Triple, and each distinct Triple switches to a
 * fresh database query whose rows are sorted in memory. sync pulls liked songs on the IO
 * dispatcher.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.SongFilter
import com.caltemex.opentune.constants.SongFilterKey
import com.caltemex.opentune.constants.SongSortDescendingKey
import com.caltemex.opentune.constants.SongSortType
import com.caltemex.opentune.constants.SongSortTypeKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Song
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
class LibrarySongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // The songs of the chosen filter in the chosen order; the date is when a song was added or liked.
    val allSongs: StateFlow<List<Song>> = combine(
        context.dataStore.data.enumPreference(SongFilterKey, SongFilter.LIBRARY),
        context.dataStore.data.enumPreference(SongSortTypeKey, SongSortType.CREATE_DATE),
        context.dataStore.data.map { it[SongSortDescendingKey] ?: true },
        ::Triple,
    ).distinctUntilChanged().flatMapLatest { (filter, sortType, descending) ->
        database.songs(liked = filter == SongFilter.LIKED).map { songs ->
            songs.sortedWith(
                when (sortType) {
                    // Any filter other than LIKED queries library songs and sorts them by
                    // inLibrary. compareBy orders null below any value, so undated songs lead an
                    // ascending list and trail the default descending one.
                    SongSortType.CREATE_DATE -> compareBy { if (filter == SongFilter.LIKED) it.song.likedDate else it.song.inLibrary }
                    // Lowercasing makes the order case-insensitive. A descending choice reverses
                    // the finished ascending list, so ties also come out reversed.
                    SongSortType.NAME -> compareBy { it.song.title.lowercase() }
                    // Sorts by the whole comma-joined artist list, so a song by "Alpha, Beta"
                    // comes before one by "Beta" alone.
                    SongSortType.ARTIST -> compareBy { song -> song.artists.joinToString { it.name }.lowercase() }
                    // Songs with equal play time keep the query's order, reversed when descending,
                    // because sortedWith is stable.
                    SongSortType.PLAY_TIME -> compareBy { it.song.totalPlayTime }
                },
            ).let { if (descending) it.asReversed() else it }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The launched job is not returned, so callers cannot wait for it or see its failure.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncLikedSongs() }
    }
}
