package com.caltemex.opentune.db.entities

// One entry of a local playlist: a song may stand in it more than once, each with its own map row.
data class PlaylistSong(
    val map: PlaylistSongMap,
    val song: Song,
)
