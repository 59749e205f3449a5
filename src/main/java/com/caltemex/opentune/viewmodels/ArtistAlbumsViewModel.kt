/*
 * Exposes the stored artist and its albums from the database as state flows, both collected from
 * creation. They start as null and an empty list until the first query results arrive.
 */
package com.caltemex.opentune.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ArtistAlbumsViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The route must carry artistId, or creation throws.
     */
    val artistId = savedStateHandle.get<String>("artistId")!!

    val artist = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val albums = database.artistAlbums(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
