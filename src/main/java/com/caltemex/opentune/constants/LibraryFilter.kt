package com.caltemex.opentune.constants

// The library's chips; LIBRARY shows everything the library holds.
enum class LibraryFilter {
    LIBRARY,
    PLAYLISTS,
    SONGS,
    ALBUMS,
    ARTISTS,
}
