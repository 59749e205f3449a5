package com.caltemex.opentune.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import java.time.LocalDateTime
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

    @Query("SELECT * FROM song WHERE id = :songId")
    fun song(songId: String): Flow<Song?>

    @Query("SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary DESC")
    fun librarySongs(): Flow<List<Song>>

    @Query("SELECT * FROM playlist ORDER BY name")
    fun playlists(): Flow<List<Playlist>>

    @Query("SELECT song.* FROM playlist_song_map JOIN song ON song.id = playlist_song_map.songId WHERE playlistId = :playlistId ORDER BY position")
    fun playlistSongs(playlistId: String): Flow<List<Song>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(song: SongEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(artist: ArtistEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(map: SongArtistMap)

    @Insert
    fun insert(event: Event)

    @Insert
    fun insert(playCount: PlayCountEntity)

    @Query("UPDATE song SET totalPlayTime = totalPlayTime + :playTime WHERE id = :songId")
    fun incrementTotalPlayTime(songId: String, playTime: Long)

    @Query("UPDATE playCount SET count = count + 1 WHERE song = :songId AND year = :year AND month = :month")
    fun incrementPlayCount(songId: String, year: Int, month: Int): Int

    @Query("UPDATE song SET dateDownload = :dateDownload WHERE id = :songId")
    fun updateDownloadDate(songId: String, dateDownload: LocalDateTime?)
}
