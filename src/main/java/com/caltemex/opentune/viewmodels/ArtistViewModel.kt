/*
 * Feeds the artist screen from two sources. The first is the YouTube page, fetched once at
 * creation. The second is the library's stored artist, songs and albums, kept current as state
 * flows. songs() fetches the artist's complete song list on demand, starting from the page's song
 * section.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.artist
import com.caltemex.opentune.innertube.artistItems
import com.caltemex.opentune.innertube.artistItemsContinuation
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.pages.ArtistPage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ArtistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val artistId = savedStateHandle.get<String>("artistId")!!

    // Null while YouTube answers, or when it doesn't know the artist (a local one).
    val artistPage = MutableStateFlow<ArtistPage?>(null)

    /**
     * These three read only the database, so a library artist still shows when artistPage stays
     * null.
     */
    val libraryArtist = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val librarySongs = database.artistSongs(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val libraryAlbums = database.artistAlbums(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            artistPage.value = YouTube.artist(artistId).getOrNull()
        }
    }

    // Every song of the artist on YouTube: the songs section, or all the pages it links to.
    suspend fun songs(): List<SongItem> {
        // The song section is the first section whose first item is a song; with no page or no
        // such section, the result is empty.
        val section = artistPage.value?.sections?.firstOrNull { it.items.firstOrNull() is SongItem } ?: return emptyList()
        // When the section has no link to more, its own items are the whole list.
        val browseId = section.browseId ?: return section.items.filterIsInstance<SongItem>()
        val page = YouTube.artistItems(browseId, section.params).getOrNull() ?: return emptyList()
        val items = page.items.toMutableList()
        var continuation = page.continuation
        // Follows continuations until one is null. A failed page stops the loop but keeps what was
        // gathered, so pages of 100 and 50 before a failure give 150 items.
        while (continuation != null) {
            val more = YouTube.artistItemsContinuation(continuation).getOrNull() ?: break
            items += more.items
            continuation = more.continuation
        }
        // Items on the pages that are not songs are dropped.
        return items.filterIsInstance<SongItem>()
    }
}
