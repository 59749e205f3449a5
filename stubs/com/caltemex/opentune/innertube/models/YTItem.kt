// Stand-in for the YouTube Music library's item models: the songs, albums, artists and playlists
// that YouTube answers with, here built from the stand-in's Catalog.
package com.caltemex.opentune.innertube.models

import com.caltemex.opentune.innertube.ToneServer

sealed class YTItem {
    abstract val id: String
    abstract val title: String

    // A song shows its album's cover.
    val thumbnail get() = ToneServer.imageUrl((this as? SongItem)?.album?.id ?: id)
}

data class SongItem(
    override val id: String,
    override val title: String,
    val artists: List<Artist>,
    val album: Album?,
) : YTItem()

data class AlbumItem(
    override val id: String,
    override val title: String,
    val playlistId: String,
    val artists: List<Artist>,
    val year: Int? = null,
) : YTItem()

data class ArtistItem(
    override val id: String,
    override val title: String,
) : YTItem()

data class PlaylistItem(
    override val id: String,
    override val title: String,
) : YTItem()

data class Artist(
    val name: String,
    val id: String,
)

data class Album(
    val name: String,
    val id: String,
)
