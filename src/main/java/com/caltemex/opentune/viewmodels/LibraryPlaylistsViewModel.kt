/*
 * Exposes the stored playlists, tags and playlist-to-tag rows as lazily shared state flows. It
 * lets the user create a playlist by name and syncs saved playlists on the IO dispatcher.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistTagMap
import com.caltemex.opentune.db.entities.TagEntity
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryPlaylistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * The order is whatever the playlists query returns, since nothing is sorted here.
     */
    val allPlaylists: StateFlow<List<Playlist>> = database.playlists()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The tags the playlists can be filtered by, and which playlists have each.
    val tags: StateFlow<List<TagEntity>> = database.tags()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /**
     * Each row links a playlist to a tag, and matching them against allPlaylists is left to the
     * caller.
     */
    val playlistTags: StateFlow<List<PlaylistTagMap>> = database.playlistTagMaps()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    fun createPlaylist(name: String) {
        // Only the name is set, and the other fields take PlaylistEntity defaults. No check for a
        // blank or repeated name happens here.
        viewModelScope.launch { database.query { insert(PlaylistEntity(name = name)) } }
    }

    /**
     * The job is not returned, so callers cannot await the sync or see its failure.
     */
    fun sync() {
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncSavedPlaylists() }
    }
}
