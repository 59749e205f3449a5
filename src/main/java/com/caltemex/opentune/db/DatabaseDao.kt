package com.caltemex.opentune.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import kotlinx.coroutines.flow.Flow

@Dao
interface DatabaseDao {
    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    fun playlist(playlistId: String): Flow<Playlist?>

    @Query("SELECT * FROM playlist WHERE browseId = :browseId")
    fun playlistByBrowseId(browseId: String): Flow<Playlist?>

    @Query("SELECT MAX(position) FROM playlist_song_map WHERE playlistId = :playlistId")
    fun playlistLastPosition(playlistId: String): Int?

    @Insert
    fun insert(playlist: PlaylistEntity)

    @Insert
    fun insert(map: PlaylistSongMap)
}
