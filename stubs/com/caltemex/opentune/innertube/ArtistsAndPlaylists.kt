// Stand-in for the YouTube Music library's artist, artist items, playlist and related-songs calls:
// answers from the stand-in's Catalog.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.innertube.pages.ArtistItemsContinuationPage
import com.caltemex.opentune.innertube.pages.ArtistItemsPage
import com.caltemex.opentune.innertube.pages.ArtistPage
import com.caltemex.opentune.innertube.pages.ArtistSection
import com.caltemex.opentune.innertube.pages.PlaylistPage

// An artist page section shows this many items; its artist items come in pages of PAGE_SIZE.
private const val SECTION_SIZE = 3
private const val PAGE_SIZE = 4

private const val SONGS = "songs"
private const val ALBUMS = "albums"

/** The artist's songs, albums (each with a browse link when it has more) and the playlists with its songs. */
suspend fun YouTube.artist(browseId: String): Result<ArtistPage> = runCatching {
    val artist = Catalog.artists.firstOrNull { it.id == browseId } ?: throw NoSuchElementException("Unknown artist $browseId")
    val songs = itemsOf(browseId, SONGS)
    val songIds = songs.map { it.id }.toSet()
    val playlists = Catalog.playlists.filterValues { ids -> ids.any { it in songIds } }.keys.toList()
    ArtistPage(
        artist = artist,
        sections = listOfNotNull(
            section("Songs", songs, browseId, SONGS),
            section("Albums", itemsOf(browseId, ALBUMS), browseId, ALBUMS),
            section("Featured on", playlists, browseId, null),
        ),
    )
}

/** The first page of the artist's songs (params "songs") or albums ("albums"). */
suspend fun YouTube.artistItems(browseId: String, params: String?): Result<ArtistItemsPage> = runCatching {
    val items = itemsOf(browseId, params)
    ArtistItemsPage(
        title = if (params == SONGS) "Songs" else "Albums",
        items = items.take(PAGE_SIZE),
        continuation = continuation(browseId, params, PAGE_SIZE, items.size),
    )
}

suspend fun YouTube.artistItemsContinuation(continuation: String): Result<ArtistItemsContinuationPage> = runCatching {
    val (browseId, params, offset) = continuation.split('|').takeIf { it.size == 3 }
        ?: throw IllegalArgumentException("Bad continuation $continuation")
    val start = offset.toInt()
    val items = itemsOf(browseId, params)
    ArtistItemsContinuationPage(
        items = items.drop(start).take(PAGE_SIZE),
        continuation = continuation(browseId, params, start + PAGE_SIZE, items.size),
    )
}

suspend fun YouTube.playlist(playlistId: String): Result<PlaylistPage> = runCatching {
    val playlist = Catalog.playlists.keys.firstOrNull { it.id == playlistId }
        ?: throw NoSuchElementException("Unknown playlist $playlistId")
    PlaylistPage(
        playlist = playlist,
        songs = Catalog.playlistSongs(playlistId).orEmpty(),
        // YouTube.next answers a radio seeded by the playlist.
        radioEndpoint = WatchEndpoint(playlistId = "RD$playlistId"),
    )
}

/** Songs that share a playlist with the song, then its artists' other songs. */
suspend fun YouTube.related(videoId: String): Result<List<SongItem>> = runCatching {
    val song = Catalog.findSong(videoId) ?: throw NoSuchElementException("Unknown song $videoId")
    val inPlaylists = Catalog.playlists.values.filter { videoId in it }.flatten().mapNotNull(Catalog::findSong)
    val byArtists = Catalog.songs.filter { other -> other.artists.any { it in song.artists } }
    (inPlaylists + byArtists).distinct() - song
}

private fun itemsOf(browseId: String, params: String?): List<YTItem> {
    if (Catalog.artists.none { it.id == browseId }) throw NoSuchElementException("Unknown artist $browseId")
    return when (params) {
        SONGS -> Catalog.songs.filter { song -> song.artists.any { it.id == browseId } }
        ALBUMS -> Catalog.albums.filter { album -> album.artists.any { it.id == browseId } }
        else -> throw IllegalArgumentException("Unknown params $params")
    }
}

private fun section(title: String, items: List<YTItem>, browseId: String, params: String?) =
    items.takeIf { it.isNotEmpty() }?.let {
        val more = params != null && items.size > SECTION_SIZE
        ArtistSection(title, items.take(SECTION_SIZE), browseId.takeIf { more }, params.takeIf { more })
    }

private fun continuation(browseId: String, params: String?, offset: Int, size: Int) =
    "$browseId|$params|$offset".takeIf { offset < size }
