package com.caltemex.opentune.db.entities

import androidx.room.Embedded

data class Song(
    @Embedded val song: SongEntity,
) : LocalItem() {
    override val id: String
        get() = song.id
}
