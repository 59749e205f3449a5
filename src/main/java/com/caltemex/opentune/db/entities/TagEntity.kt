/*
 * Stores tags by id with a name, a hex color whose default is the same in Kotlin and SQL, and a
 * creation time.
 */
package com.caltemex.opentune.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "tag")
data class TagEntity(
    @PrimaryKey val id: String,
    val name: String,
    @ColumnInfo(defaultValue = "#FF6B6B")
    val color: String = "#FF6B6B",
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val createdAt: LocalDateTime = LocalDateTime.now(),
)
