package com.caltemex.opentune.extensions

import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.toMediaMetadata

// A YouTube song as the library's song: its stored row where there is one, else a row made from it.
fun SongItem.toSong(stored: SongEntity? = null) = Song(
    song = stored ?: toMediaMetadata().toSongEntity(),
    artists = artists.map { ArtistEntity(id = it.id, name = it.name) },
)
