/*
 * Counts a song's plays per calendar month; recordPlay inserts count 1 when there is no row to
 * increment.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Entity

@Entity(
    tableName = "playCount",
    primaryKeys = ["song", "year", "month"],
)
data class PlayCountEntity(
    val song: String,
    val year: Int,
    val month: Int,
    val count: Int,
)
