/*
 * Stores one stream format row per id: codec, bitrate, size, loudness figures and an optional
 * playback URL.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "format")
data class FormatEntity(
    @PrimaryKey val id: String,
    val itag: Int,
    val mimeType: String,
    val codecs: String,
    val bitrate: Int,
    val sampleRate: Int?,
    val contentLength: Long,
    val loudnessDb: Double?,
    val perceptualLoudnessDb: Double?,
    val playbackUrl: String?,
)
