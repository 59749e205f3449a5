package com.caltemex.opentune.constants

enum class LibraryViewType {
    LIST,
    GRID,
}

enum class SongSortType {
    CREATE_DATE,
    NAME,
    ARTIST,
    PLAY_TIME,
}

// LIBRARY: songs added to the library; LIKED: liked songs.
enum class SongFilter {
    LIBRARY,
    LIKED,
}

enum class AlbumSortType {
    CREATE_DATE,
    NAME,
    ARTIST,
    YEAR,
}

// LIBRARY: albums added to the library; LIKED: liked albums.
enum class AlbumFilter {
    LIBRARY,
    LIKED,
}

enum class ArtistSortType {
    CREATE_DATE,
    NAME,
    SONG_COUNT,
}

// LIBRARY: bookmarked artists and those of library songs; LIKED: bookmarked (subscribed) artists.
enum class ArtistFilter {
    LIBRARY,
    LIKED,
}
