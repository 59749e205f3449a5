/*
 * Tags playlists, one row per playlist and tag; with no foreign keys here, MusicDatabase.repair
 * clears the rows of deleted playlists.
 */
package com.caltemex.opentune.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

@Entity(
    tableName = "playlist_tag_map",
    primaryKeys = ["playlistId", "tagId"],
)
data class PlaylistTagMap(
    val playlistId: String,
    val tagId: String,
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val createdAt: LocalDateTime = LocalDateTime.now(),
)
