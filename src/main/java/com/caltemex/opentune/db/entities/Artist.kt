package com.caltemex.opentune.db.entities

import androidx.room.Embedded

// songCount: the artist's songs in the library.
data class Artist(
    @Embedded val artist: ArtistEntity,
    val songCount: Int = 0,
) : LocalItem() {
    override val id: String
        get() = artist.id
}
