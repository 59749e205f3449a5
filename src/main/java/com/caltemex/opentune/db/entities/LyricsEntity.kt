/*
 * Stores one lyrics text per id, keyed by that id.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lyrics")
data class LyricsEntity(
    @PrimaryKey val id: String,
    val lyrics: String,
)
