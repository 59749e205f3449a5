// Stand-in for the YouTube Music library and service: answers from the stand-in's Catalog, and
// streams each song as a generated tone served by ToneServer on this machine.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.innertube.pages.AlbumPage
import com.caltemex.opentune.innertube.pages.NextResult

object YouTube {
    // A radio's playlistId is this prefix and its seed: a song id or a playlist id.
    private const val RADIO = "RD"

    suspend fun album(albumId: String): Result<AlbumPage> = runCatching {
        val album = Catalog.findAlbum(albumId) ?: throw NoSuchElementException("Unknown album $albumId")
        AlbumPage(album = album, songs = Catalog.albumSongs(album))
    }

    /**
     * A song alone starts a radio after it; a playlist gives its songs and continues with a radio
     * seeded by all of them; a radio continues from its last song.
     */
    suspend fun next(endpoint: WatchEndpoint): Result<NextResult> = runCatching {
        val playlistId = endpoint.playlistId
        if (playlistId == null) {
            val song = Catalog.findSong(endpoint.videoId)
                ?: throw NoSuchElementException("Unknown song ${endpoint.videoId}")
            val items = listOf(song) + radio(listOf(song))
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + items.last().id))
        } else if (playlistId.startsWith(RADIO)) {
            val seed = playlistId.removePrefix(RADIO)
            val seeds = Catalog.findSong(seed)?.let(::listOf) ?: Catalog.playlistSongs(seed)
                ?: throw NoSuchElementException("Unknown radio $playlistId")
            val items = radio(seeds)
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + (items.lastOrNull()?.id ?: seed)))
        } else {
            val items = Catalog.playlistSongs(playlistId) ?: throw NoSuchElementException("Unknown playlist $playlistId")
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + playlistId))
        }
    }

    /** The URL of the song's audio: a short tone, a pitch for each song, served on 127.0.0.1. */
    suspend fun stream(videoId: String): Result<String> = runCatching {
        Catalog.findSong(videoId) ?: throw NoSuchElementException("Unknown song $videoId")
        ToneServer.url(videoId)
    }

    // The loudness of a song's stream in dB, which players normalize against.
    suspend fun loudness(videoId: String): Result<Double> = runCatching {
        val index = Catalog.songs.indexOfFirst { it.id == videoId }
        if (index < 0) throw NoSuchElementException("Unknown song $videoId")
        ToneServer.loudnessDb(index)
    }

    // Songs that share an artist with a seed, then songs that share an album with one; seeds left out.
    private fun radio(seeds: List<SongItem>): List<SongItem> {
        val artistIds = seeds.flatMap { seed -> seed.artists.map { it.id } }.toSet()
        val albumIds = seeds.mapNotNull { it.album?.id }.toSet()
        val byArtist = Catalog.songs.filter { song -> song.artists.any { it.id in artistIds } }
        val byAlbum = Catalog.songs.filter { it.album?.id in albumIds }
        return (byArtist + byAlbum).distinct() - seeds.toSet()
    }
}
