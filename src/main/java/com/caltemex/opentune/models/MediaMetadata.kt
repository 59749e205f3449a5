/*
 * Holds what the player carries for a queued song and converts it to and from the database and
 * YouTube models. toSongEntity keeps the song row's fields and leaves the artists out.
 * Song.toMediaMetadata restores those fields with the artists. SongItem.toMediaMetadata leaves the
 * duration at -1.
 */
package com.caltemex.opentune.models

import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.innertube.models.SongItem

/**
 * What the player knows of a queued song; it travels as the MediaItem's tag. A duration of -1 is
 * not known yet.
 */
data class MediaMetadata(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    val duration: Int = -1,
    val thumbnailUrl: String? = null,
    val album: Album? = null,
) {
    data class Artist(
        val id: String?,
        val name: String,
    )

    data class Album(
        val id: String,
        val title: String,
    )

    /**
     * Artists are not part of the row, so they have to be stored separately.
     */
    fun toSongEntity() = SongEntity(
        id = id,
        title = title,
        duration = duration,
        thumbnailUrl = thumbnailUrl,
        albumId = album?.id,
        albumName = album?.title,
    )
}

/**
 * An album is only set when the row has an album id, and its missing name reads as empty.
 */
fun Song.toMediaMetadata() = MediaMetadata(
    id = song.id,
    title = song.title,
    artists = artists.map { MediaMetadata.Artist(id = it.id, name = it.name) },
    duration = song.duration,
    thumbnailUrl = song.thumbnailUrl,
    album = song.albumId?.let { MediaMetadata.Album(id = it, title = song.albumName.orEmpty()) },
)

/**
 * The search result gives no duration here, so it stays at the -1 default.
 */
fun SongItem.toMediaMetadata() = MediaMetadata(
    id = id,
    title = title,
    artists = artists.map { MediaMetadata.Artist(id = it.id, name = it.name) },
    thumbnailUrl = thumbnail,
    album = album?.let { MediaMetadata.Album(id = it.id, title = it.name) },
)
