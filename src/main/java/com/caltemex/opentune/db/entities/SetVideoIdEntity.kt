/*
 * Maps a video id to an optional setVideoId, one row per video id.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "set_video_id")
data class SetVideoIdEntity(
    @PrimaryKey val videoId: String,
    val setVideoId: String? = null,
)
