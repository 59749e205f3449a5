/*
 * Feeds the home screen from local play counts, the account cookie in the DataStore, and YouTube.
 * Most sections are database flows trimmed to a few items and shared lazily. accountPlaylists
 * fetches again when the stored cookie changes, and similarRecommendations asks YouTube for items
 * related to the two songs played most lately. The remote home page is fetched once on creation.
 * YouTube failures end as null or empty lists rather than errors.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.innertube.pages.HomePage
import com.caltemex.opentune.innertube.related
import com.caltemex.opentune.utils.SyncUtils
import com.caltemex.opentune.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// One row of similar recommendations: the items YouTube finds like a song played lately.
data class SimilarRecommendation(
    val title: Song,
    val items: List<YTItem>,
)

/**
 * mapLatest is experimental, hence the opt-in. Every flow here starts with its first collector and
 * then runs for the life of viewModelScope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // Lately is the two weeks before the home screen opened.
    private val lately = LocalDateTime.now().minusWeeks(2)

    /**
     * Counts all plays, not only those after the cutoff.
     */
    val speedDial = database.topPlayedSongs(limit = 8).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val quickPicks = database.mostPlayedSongs(lately, limit = 20).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Holds at most four items of each kind, in the order songs, albums, artists, playlists, so up
     * to sixteen. Playlists are trimmed here because their query has no limit. Nothing is emitted
     * until all four sources have emitted once.
     */
    val keepListening: StateFlow<List<LocalItem>> = combine(
        database.mostPlayedSongs(lately, limit = 4),
        database.mostPlayedAlbums(lately, limit = 4),
        database.mostPlayedArtists(lately, limit = 4),
        database.playlists(),
    ) { songs, albums, artists, playlists -> songs + albums + artists + playlists.take(4) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val forgottenFavorites = database.forgottenFavorites(lately, limit = 20).stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Keeps the first twenty liked songs in the order the query returns them.
     */
    val favorites = database.likedSongs().map { it.take(20) }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The signed-in account's saved playlists; none while signed out.
    val accountPlaylists: StateFlow<List<PlaylistItem>> = context.dataStore.data
        .map { it[InnerTubeCookieKey]?.takeIf(String::isNotBlank) }
        .distinctUntilChanged()
        .mapLatest { cookie -> cookie?.let { AccountService.playlists(it).getOrNull() }.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Null while the home page loads, and when it could not be loaded.
    val homePage = MutableStateFlow<HomePage?>(null)

    // Asked again only when the songs played most lately change.
    val similarRecommendations: StateFlow<List<SimilarRecommendation>> = database.mostPlayedSongs(lately, limit = 2)
        .distinctUntilChangedBy { songs -> songs.map { it.id } }
        .mapLatest { songs ->
            songs.mapNotNull { song ->
                YouTube.related(song.id).getOrNull()?.let { SimilarRecommendation(song, it) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Runs only once, and nothing here retries a failed request.
     */
    init {
        viewModelScope.launch {
            homePage.value = YouTube.home().getOrNull()
        }
    }
}
