/*
 * Reads song_album_map sorted by index, so an album's tracks come back in order.
 */
package com.caltemex.opentune.db.entities

import androidx.room.DatabaseView

@DatabaseView(
    viewName = "sorted_song_album_map",
    value = "SELECT * FROM song_album_map ORDER BY `index`",
)
data class SortedSongAlbumMap(
    val songId: String,
    val albumId: String,
    val index: Int,
)
