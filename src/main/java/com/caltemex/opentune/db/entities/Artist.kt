package com.caltemex.opentune.db.entities

import androidx.room.Embedded

// songCount: the artist's songs in the library; playCount and timeListened (milliseconds) are the
// artist's plays over the period a query asks for.
data class Artist(
    @Embedded val artist: ArtistEntity,
    val songCount: Int = 0,
    val playCount: Int = 0,
    val timeListened: Long = 0,
) : LocalItem() {
    override val id: String
        get() = artist.id
}
