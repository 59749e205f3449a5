package com.caltemex.opentune.lyrics

import android.content.Context
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.utils.NetworkConnectivityObserver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class LyricsHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val networkConnectivity: NetworkConnectivityObserver,
) {
    // Asked in this order; the first match is kept.
    private val lyricsProviders = listOf<LyricsProvider>(BetterLyricsLyricsProvider)

    // The stored copy when the song has one; else the providers' answer, stored. Offline, only the stored copy.
    suspend fun getLyrics(database: MusicDatabase, mediaMetadata: MediaMetadata): LyricsEntity? =
        database.lyrics(mediaMetadata.id).first() ?: refetchLyrics(database, mediaMetadata)

    // Asks the providers again and stores the first match, or LYRICS_NOT_FOUND when every one answered
    // without one; when a provider can't be reached (or the device is offline) nothing is stored.
    suspend fun refetchLyrics(database: MusicDatabase, mediaMetadata: MediaMetadata): LyricsEntity? {
        if (!networkConnectivity.isCurrentlyConnected()) return null
        val artists = mediaMetadata.artists.joinToString { it.name }
        var failed = false
        val lyrics = lyricsProviders.firstNotNullOfOrNull { provider ->
            provider.getLyrics(mediaMetadata.title, artists, mediaMetadata.album?.title, mediaMetadata.duration)
                .onFailure { failed = true }
                .getOrNull()
        } ?: if (failed) return null else LYRICS_NOT_FOUND
        return LyricsEntity(mediaMetadata.id, lyrics).also { database.query { upsert(it) } }
    }

    // Every provider's matches for a search, as they come.
    suspend fun getAllLyrics(title: String, artists: String, duration: Int, callback: (LyricsResult) -> Unit) {
        if (!networkConnectivity.isCurrentlyConnected()) return
        lyricsProviders.forEach { provider ->
            provider.getAllLyrics(title, artists, duration) { callback(LyricsResult(provider.name, it)) }
        }
    }
}

data class LyricsResult(
    val providerName: String,
    val lyrics: String,
)
