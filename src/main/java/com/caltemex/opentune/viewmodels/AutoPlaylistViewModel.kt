/*
 * Shows either the downloaded songs (when the route's playlist argument is "downloaded") or, for
 * any other value, the liked songs, ordered by sortType. combine re-sorts whenever the query
 * result or the sort changes. The result stays null until the first query result arrives.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.AutoPlaylistSongSortType
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.playback.DownloadUtil
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AutoPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
    val savedStateHandle: SavedStateHandle,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // "liked" or "downloaded".
    val playlist = savedStateHandle.get<String>("playlist")!!

    val sortType = MutableStateFlow(AutoPlaylistSongSortType.CREATE_DATE)

    // Both queries give the songs newest first, the create date order.
    val songs = combine(
        if (playlist == "downloaded") database.downloadedSongs() else database.likedSongs(),
        sortType,
    ) { songs, sortType ->
        when (sortType) {
            AutoPlaylistSongSortType.CREATE_DATE -> songs
            // Titles are compared in lower case, so "abba" and "ABBA" rank together and capitals
            // don't sort first.
            AutoPlaylistSongSortType.NAME -> songs.sortedBy { it.song.title.lowercase() }
            // Artist names are joined with ", " in credit order, so "B, A" sorts under B.
            AutoPlaylistSongSortType.ARTIST -> songs.sortedBy { song -> song.artists.joinToString { it.name }.lowercase() }
            // The most-played songs come first.
            AutoPlaylistSongSortType.PLAY_TIME -> songs.sortedByDescending { it.song.totalPlayTime }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
