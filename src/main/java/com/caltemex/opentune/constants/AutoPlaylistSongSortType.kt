package com.caltemex.opentune.constants

// The orders of the liked and downloaded playlists; create date is when the song was liked or downloaded.
enum class AutoPlaylistSongSortType {
    CREATE_DATE,
    NAME,
    ARTIST,
    PLAY_TIME,
}
