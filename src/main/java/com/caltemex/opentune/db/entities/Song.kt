/*
 * A song row with its artists, which Room loads through the song_artist_map rows whose songId
 * matches the song's id.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class Song(
    @Embedded val song: SongEntity,
    @Relation(
        entity = ArtistEntity::class,
        entityColumn = "id",
        parentColumn = "id",
        associateBy = Junction(
            value = SongArtistMap::class,
            parentColumn = "songId",
            entityColumn = "artistId",
        ),
    )
    val artists: List<ArtistEntity> = emptyList(),
) : LocalItem() {
    /**
     * The LocalItem id is the embedded row's id.
     */
    override val id: String
        get() = song.id
}
