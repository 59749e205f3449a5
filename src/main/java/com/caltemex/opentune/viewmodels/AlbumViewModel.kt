package com.caltemex.opentune.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.extensions.toSong
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.pages.AlbumPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // Made outside its screen, without the route's id, it shows an unknown album.
    val albumId = savedStateHandle.get<String>("albumId").orEmpty()

    // Null while YouTube answers.
    val albumPage = MutableStateFlow<Result<AlbumPage>?>(null)

    // The album's songs from YouTube (as their stored rows where the library has them), or from the
    // library alone when YouTube doesn't know the album; null while loading.
    val songs = combine(albumPage, database.albumSongs(albumId)) { page, stored ->
        when {
            page == null -> null
            page.isSuccess -> page.getOrThrow().songs.map { item -> item.toSong(stored.firstOrNull { it.id == item.id }?.song) }
            else -> stored
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            albumPage.value = YouTube.album(albumId)
        }
    }
}
