/*
 * Lists the songs that the player cache holds but the download cache does not, looks them up in
 * the database, and orders them by how recently their cached data was touched. It also lets the UI
 * evict a song from the player cache. Both operations run on the IO dispatcher in viewModelScope,
 * and removal ends by recomputing the list.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.Cache
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.di.DownloadCache
import com.caltemex.opentune.di.PlayerCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CachePlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    @PlayerCache val playerCache: Cache,
    @DownloadCache val downloadCache: Cache,
) : ViewModel() {
    // Null until the cache is read.
    val cachedSongs = MutableStateFlow<List<Song>?>(null)

    fun removeFromCache(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            playerCache.removeResource(song.id)
            // The removal has finished before refresh is called, so the new list no longer has
            // this song's key.
            refresh()
        }
    }

    // The stored songs the player cached (a cache key is a song id) and that are not downloaded,
    // the last played first.
    fun refresh() {
        // Nothing in the class calls refresh on creation, so cachedSongs stays null until a caller
        // does.
        viewModelScope.launch(Dispatchers.IO) {
            val downloaded = downloadCache.keys
            // Keys are sorted by their newest span before the database lookup. A key with no spans
            // counts as 0 and goes last, so keys touched at 200, at 100 and never come out in that
            // order. Keys with no stored song are dropped by mapNotNull.
            cachedSongs.value = playerCache.keys
                .filter { it !in downloaded }
                .sortedByDescending { key -> playerCache.getCachedSpans(key).maxOfOrNull { it.lastTouchTimestamp } ?: 0 }
                .mapNotNull { database.song(it).first() }
        }
    }
}
