package com.caltemex.opentune.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

// playCount and timeListened (milliseconds) are the album's plays over the period a query asks for.
data class Album(
    @Embedded val album: AlbumEntity,
    @Relation(
        entity = ArtistEntity::class,
        entityColumn = "id",
        parentColumn = "id",
        associateBy = Junction(
            value = AlbumArtistMap::class,
            parentColumn = "albumId",
            entityColumn = "artistId",
        ),
    )
    val artists: List<ArtistEntity> = emptyList(),
    val playCount: Int = 0,
    val timeListened: Long = 0,
) : LocalItem() {
    override val id: String
        get() = album.id
}
