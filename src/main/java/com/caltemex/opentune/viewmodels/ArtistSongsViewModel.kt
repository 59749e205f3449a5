/*
 * Exposes the stored artist and its songs from the database as state flows, both collected from
 * creation. They start as null and an empty list until the first query results arrive. The route
 * must carry artistId, or creation throws.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ArtistSongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val artistId = savedStateHandle.get<String>("artistId")!!

    val artist = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val songs = database.artistSongs(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
