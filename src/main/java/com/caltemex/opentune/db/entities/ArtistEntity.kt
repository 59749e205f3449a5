/*
 * Stores one artist row per id; MusicDatabase.insert and update add these for a song's credited
 * artists.
 */
package com.caltemex.opentune.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The column default of 0 gives isLocal a false value in rows stored without it.
 */
@Entity(tableName = "artist")
data class ArtistEntity(
    @PrimaryKey val id: String,
    val name: String,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    val bookmarkedAt: LocalDateTime? = null,
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean = false,
)
