package com.caltemex.opentune.db.entities

import androidx.room.Embedded

// playCount and timeListened (milliseconds) are the album's plays over the period a query asks for.
data class Album(
    @Embedded val album: AlbumEntity,
    val playCount: Int = 0,
    val timeListened: Long = 0,
) : LocalItem() {
    override val id: String
        get() = album.id
}
