package com.caltemex.opentune.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.EventWithSong
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.db.entities.SongWithStats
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

    @Transaction
    @Query("SELECT * FROM event ORDER BY timestamp DESC")
    fun events(): Flow<List<EventWithSong>>

    // Ranked by plays since :from (events), then by time played.
    @Transaction
    @Query("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > :from GROUP BY song.id ORDER BY COUNT(event.id) DESC, SUM(event.playTime) DESC LIMIT :limit")
    fun mostPlayedSongs(from: LocalDateTime, limit: Int): Flow<List<Song>>

    @Query("SELECT song.id, song.title, song.thumbnailUrl, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > :from GROUP BY song.id ORDER BY playCount DESC, timeListened DESC LIMIT :limit")
    fun mostPlayedSongsStats(from: LocalDateTime, limit: Int): Flow<List<SongWithStats>>

    @Query("SELECT artist.*, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId WHERE event.timestamp > :from GROUP BY artist.id ORDER BY playCount DESC, timeListened DESC LIMIT :limit")
    fun mostPlayedArtists(from: LocalDateTime, limit: Int): Flow<List<Artist>>

    @Query("SELECT album.*, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song ON song.id = event.songId JOIN album ON album.id = song.albumId WHERE event.timestamp > :from GROUP BY album.id ORDER BY playCount DESC, timeListened DESC LIMIT :limit")
    fun mostPlayedAlbums(from: LocalDateTime, limit: Int): Flow<List<Album>>

    // Ranked by all their plays, from the monthly counts.
    @Transaction
    @Query("SELECT song.* FROM playCount JOIN song ON song.id = playCount.song GROUP BY song.id ORDER BY SUM(playCount.count) DESC LIMIT :limit")
    fun topPlayedSongs(limit: Int): Flow<List<Song>>

    // Songs played longest of those not played since :before.
    @Transaction
    @Query("SELECT song.* FROM event JOIN song ON song.id = event.songId GROUP BY song.id HAVING MAX(event.timestamp) < :before ORDER BY song.totalPlayTime DESC LIMIT :limit")
    fun forgottenFavorites(before: LocalDateTime, limit: Int): Flow<List<Song>>

    @Transaction
    @Query("SELECT * FROM song WHERE liked ORDER BY likedDate DESC LIMIT :limit")
    fun favoriteSongs(limit: Int): Flow<List<Song>>
}
