/*
 * A view of playlist entries at positions 0 to 3, sorted, which is up to four per playlist once
 * positions run from 0.
 */
package com.caltemex.opentune.db.entities

import androidx.room.DatabaseView

@DatabaseView(
    viewName = "playlist_song_map_preview",
    value = "SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position",
)
data class PlaylistSongMapPreview(
    val id: Int,
    val playlistId: String,
    val songId: String,
    val position: Int,
    val setVideoId: String?,
)
