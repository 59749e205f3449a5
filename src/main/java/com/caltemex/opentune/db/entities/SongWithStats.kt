package com.caltemex.opentune.db.entities

// A song's plays over a period: how many and for how long (milliseconds).
data class SongWithStats(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val playCount: Int,
    val timeListened: Long,
)
