/*
 * Merges four database streams into one list for the library mix view, newest first by the date
 * each kind of item records. It also offers a full sync on the IO dispatcher. The list is
 * recomputed whenever any of the four streams emits.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The when in the sort has no else branch, so a new LocalItem subtype needs its own date there.
 * compareByDescending places null dates last, so items without a date close the list.
 */
@HiltViewModel
class LibraryMixViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // Liked songs, library albums, bookmarked artists and playlists, the latest added first.
    val items: StateFlow<List<LocalItem>> = combine(
        database.songs(liked = true),
        database.albums(liked = false),
        database.artists(bookmarked = true),
        database.playlists(),
    ) { songs, albums, artists, playlists ->
        (songs + albums + artists + playlists).sortedWith(
            compareByDescending { item ->
                when (item) {
                    is Song -> item.song.likedDate
                    is Album -> item.album.inLibrary
                    is Artist -> item.artist.bookmarkedAt
                    is Playlist -> item.playlist.createdAt
                }
            },
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Returns at once, and callers cannot wait for the sync to finish.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncAll() }
    }
}
