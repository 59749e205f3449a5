// Stand-in for the YouTube Music library and service: answers from the stand-in's Catalog, and
// streams each song as a generated tone served by ToneServer on this machine.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.BrowseEndpoint
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.innertube.pages.AlbumPage
import com.caltemex.opentune.innertube.pages.BrowseResult
import com.caltemex.opentune.innertube.pages.HomePage
import com.caltemex.opentune.innertube.pages.NextResult
import com.caltemex.opentune.innertube.pages.RelatedPage

object YouTube {
    // A radio's playlistId is this prefix and its seed: a song id or a playlist id.
    private const val RADIO = "RD"

    // Browse ids of the home sections' pages: the featured playlists, and an artist's page by this prefix.
    private const val FEATURED = "FEfeatured_playlists"
    private const val FEATURED_TITLE = "Featured playlists"
    private const val ARTIST_PAGE = "FEartist_"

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

    /** The featured playlists, then a section for each artist: their albums, then their songs. */
    suspend fun home(): Result<HomePage> = runCatching {
        HomePage(
            sections = listOf(HomePage.Section(FEATURED_TITLE, Catalog.playlists.keys.toList(), BrowseEndpoint(FEATURED))) +
                Catalog.artists.map { artist ->
                    HomePage.Section(artist.title, artistAlbums(artist.id) + artistSongs(artist.id), BrowseEndpoint(ARTIST_PAGE + artist.id))
                },
        )
    }

    /** The page of a home section: the featured playlists, or an artist's albums and songs. */
    suspend fun browse(browseId: String): Result<BrowseResult> = runCatching {
        if (browseId == FEATURED) {
            BrowseResult(FEATURED_TITLE, listOf(BrowseResult.Item(null, Catalog.playlists.keys.toList())))
        } else {
            val artist = Catalog.artists.firstOrNull { ARTIST_PAGE + it.id == browseId }
                ?: throw NoSuchElementException("Unknown page $browseId")
            BrowseResult(
                title = artist.title,
                items = listOf(BrowseResult.Item("Albums", artistAlbums(artist.id)), BrowseResult.Item("Songs", artistSongs(artist.id))),
            )
        }
    }

    /** The catalog's albums, the latest released first. */
    suspend fun newReleaseAlbums(): Result<List<AlbumItem>> = runCatching {
        Catalog.albums.sortedByDescending { it.year }
    }

    /** What is like a song: the songs of its radio, their albums and artists, and the playlists that hold it. */
    suspend fun related(videoId: String): Result<RelatedPage> = runCatching {
        val song = Catalog.findSong(videoId) ?: throw NoSuchElementException("Unknown song $videoId")
        val songs = radio(listOf(song))
        RelatedPage(
            songs = songs,
            albums = Catalog.albums.filter { album -> songs.any { it.album?.id == album.id } },
            artists = Catalog.artists.filter { artist -> songs.any { it.artists.any { a -> a.id == artist.id } } },
            playlists = Catalog.playlists.filterValues { song.id in it }.keys.toList(),
        )
    }

    private fun artistAlbums(artistId: String) = Catalog.albums.filter { album -> album.artists.any { it.id == artistId } }

    private fun artistSongs(artistId: String) = Catalog.songs.filter { song -> song.artists.any { it.id == artistId } }

    // Songs that share an artist with a seed, then songs that share an album with one; seeds left out.
    private fun radio(seeds: List<SongItem>): List<SongItem> {
        val artistIds = seeds.flatMap { seed -> seed.artists.map { it.id } }.toSet()
        val albumIds = seeds.mapNotNull { it.album?.id }.toSet()
        val byArtist = Catalog.songs.filter { song -> song.artists.any { it.id in artistIds } }
        val byAlbum = Catalog.songs.filter { it.album?.id in albumIds }
        return (byArtist + byAlbum).distinct() - seeds.toSet()
    }
}
