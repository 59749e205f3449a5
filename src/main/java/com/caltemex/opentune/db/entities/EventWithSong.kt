/*
 * Pairs a play event with its song, found by matching event.songId to song.id, with its artists.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class EventWithSong(
    @Embedded val event: Event,
    @Relation(
        entity = SongEntity::class,
        parentColumn = "songId",
        entityColumn = "id",
    )
    val song: Song,
)
