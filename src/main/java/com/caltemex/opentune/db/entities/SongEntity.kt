/*
 * Stores one song row per id, with the album id and name kept on the row and likes, library
 * additions and downloads as nullable times.
 */
package com.caltemex.opentune.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The albumId index speeds up finding an album's songs.
 */
@Entity(
    tableName = "song",
    indices = [Index("albumId")],
)
/**
 * totalPlayTime starts at 0 and grows by each play time recordPlay adds; explicit and isLocal
 * default to 0 in the column.
 */
data class SongEntity(
    @PrimaryKey val id: String,
    val title: String,
    val duration: Int,
    val thumbnailUrl: String? = null,
    val albumId: String? = null,
    val albumName: String? = null,
    @ColumnInfo(defaultValue = "0")
    val explicit: Boolean = false,
    val year: Int? = null,
    val date: LocalDateTime? = null,
    val dateModified: LocalDateTime? = null,
    val liked: Boolean = false,
    val likedDate: LocalDateTime? = null,
    val totalPlayTime: Long = 0,
    val inLibrary: LocalDateTime? = null,
    val dateDownload: LocalDateTime? = null,
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean = false,
)
