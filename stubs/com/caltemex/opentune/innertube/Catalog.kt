// Stand-in for YouTube Music's catalog: the few artists, albums, songs and playlists that the
// YouTube stand-in answers from. An album's songs are listed in track order.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.Album
import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.Artist
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Everything here is fixed in memory, unlike the service's catalog, and only the playlists' song
 * lists can change. Songs added to them stay in this process alone and are gone once it ends.
 */
internal object Catalog {
    val artists = listOf(
        ArtistItem(id = "UClumen", title = "Lumen Drift"),
        ArtistItem(id = "UCharbor", title = "Harbor Lights"),
        ArtistItem(id = "UCvela", title = "Vela Quartet"),
    )

    val albums = listOf(
        album("MPnightglass", "Nightglass", 2019, "UClumen"),
        album("MPtidewater", "Tidewater", 2024, "UClumen"),
        album("MPnorthbound", "Northbound", 2021, "UCharbor"),
        album("MPlanterns", "Lanterns", 2025, "UCharbor"),
        album("MPopenstrings", "Open Strings", 2022, "UCvela"),
        // A split album: its songs are credited to one artist each.
        album("MPcrossings", "Crossings", 2023, "UCvela", "UClumen"),
    )

    val songs = listOf(
        song("nightglass1", "Nightglass", "UClumen", "MPnightglass"),
        song("nightglass2", "Low Tide Radio", "UClumen", "MPnightglass"),
        song("nightglass3", "Paper Moons", "UClumen", "MPnightglass"),
        song("tidewater1", "Salt and Static", "UClumen", "MPtidewater"),
        song("tidewater2", "Undertow", "UClumen", "MPtidewater"),
        song("northbound1", "Northbound", "UCharbor", "MPnorthbound"),
        song("northbound2", "Ferry Lights", "UCharbor", "MPnorthbound"),
        song("northbound3", "Breakwater", "UCharbor", "MPnorthbound"),
        song("lanterns1", "Lanterns", "UCharbor", "MPlanterns"),
        song("lanterns2", "Quiet Harbor", "UCharbor", "MPlanterns"),
        song("openstrings1", "First Position", "UCvela", "MPopenstrings"),
        song("openstrings2", "Pizzicato Rain", "UCvela", "MPopenstrings"),
        song("openstrings3", "Cadenza", "UCvela", "MPopenstrings"),
        song("crossings1", "Crossings", "UCvela", "MPcrossings"),
        song("crossings2", "Glass Bridge", "UClumen", "MPcrossings"),
    )

    // A playlist's song ids; YouTube.addToPlaylist adds to them.
    val playlists = mapOf(
        PlaylistItem(id = "PLevening", title = "Evening Drive") to
            listOf("nightglass2", "northbound2", "lanterns2", "tidewater1"),
        PlaylistItem(id = "PLfocus", title = "Focus Strings") to
            listOf("openstrings1", "crossings1", "openstrings3"),
        PlaylistItem(id = "PLharbor", title = "Harbor Lights Essentials") to
            listOf("northbound1", "lanterns1", "northbound3"),
        PlaylistItem(id = "PLsilence", title = "Silence") to emptyList(),
    ).mapValues { CopyOnWriteArrayList(it.value) }

    fun findSong(id: String?) = songs.firstOrNull { it.id == id }

    fun findAlbum(id: String) = albums.firstOrNull { it.id == id }

    fun albumSongs(album: AlbumItem) = songs.filter { it.album?.id == album.id }

    // The songs of a playlist, of an album through the album's playlistId, or of an artist through its id.
    fun playlistSongs(playlistId: String): List<SongItem>? =
        playlists.entries.firstOrNull { it.key.id == playlistId }?.value?.mapNotNull(::findSong)
            ?: albums.firstOrNull { it.playlistId == playlistId }?.let(::albumSongs)
            ?: songs.filter { song -> song.artists.any { it.id == playlistId } }.ifEmpty { null }

    private fun artist(id: String) = artists.first { it.id == id }.let { Artist(name = it.title, id = it.id) }

    private fun album(id: String, title: String, year: Int, vararg artistIds: String) = AlbumItem(
        id = id,
        title = title,
        playlistId = "OL" + id.removePrefix("MP"),
        artists = artistIds.map(::artist),
        year = year,
    )

    private fun song(id: String, title: String, artistId: String, albumId: String) = SongItem(
        id = id,
        title = title,
        artists = listOf(artist(artistId)),
        album = albums.first { it.id == albumId }.let { Album(name = it.title, id = it.id) },
    )
}
