/*
 * Stores one playlist row per id, for local playlists and ones linked to a remote browseId;
 * playlist_song_map entries refer to it by id and are deleted with it.
 */
package com.caltemex.opentune.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.util.UUID

/**
 * createdAt and lastUpdateTime default to the moment the object is built; the column defaults
 * (true for isEditable, 0 for isLocal and isAutoSync) fill existing rows when a schema change adds
 * those columns.
 */
@Entity(tableName = "playlist")
data class PlaylistEntity(
    // A new local playlist gets a random id, so callers can read it before the insert.
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val name: String,
    val browseId: String? = null,
    val createdAt: LocalDateTime? = LocalDateTime.now(),
    val lastUpdateTime: LocalDateTime? = LocalDateTime.now(),
    @ColumnInfo(defaultValue = "true")
    val isEditable: Boolean = true,
    val bookmarkedAt: LocalDateTime? = null,
    val remoteSongCount: Int? = null,
    val playEndpointParams: String? = null,
    val thumbnailUrl: String? = null,
    val shuffleEndpointParams: String? = null,
    val radioEndpointParams: String? = null,
    val customOrder: Int? = null,
    @ColumnInfo(defaultValue = "0")
    val isLocal: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    val isAutoSync: Boolean = false,
)
