/*
 * Declares the Room queries behind the library, playlists, play statistics, search, lyrics and
 * tags. Methods returning Flow run again and emit whenever a table they read changes; the others
 * block the calling thread until SQLite finishes. LocalDateTime arguments go through Converters as
 * UTC epoch milliseconds, so date bounds compare as plain numbers. Conflict handling differs per
 * insert: IGNORE keeps the stored row, REPLACE overwrites it, and a plain @Insert throws on a
 * duplicate key.
 */
package com.caltemex.opentune.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.AlbumArtistMap
import com.caltemex.opentune.db.entities.AlbumEntity
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.EventWithSong
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.PlaylistTagMap
import com.caltemex.opentune.db.entities.SearchHistory
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.db.entities.SongWithStats
import com.caltemex.opentune.db.entities.TagEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

@Dao
interface DatabaseDao {
    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    fun playlist(playlistId: String): Flow<Playlist?>

    @Query("SELECT * FROM playlist WHERE browseId = :browseId")
    fun playlistByBrowseId(browseId: String): Flow<Playlist?>

    /**
     * Null when the playlist has no song maps, since MAX over no rows is NULL; with positions 0, 1
     * and 2 it returns 2, so a song appended next would take 3.
     */
    @Query("SELECT MAX(position) FROM playlist_song_map WHERE playlistId = :playlistId")
    fun playlistLastPosition(playlistId: String): Int?

    @Insert
    fun insert(playlist: PlaylistEntity)

    /**
     * An id of 0 lets SQLite assign one, because the insert binds nullif(id, 0); an id already in
     * use aborts.
     */
    @Insert
    fun insert(map: PlaylistSongMap)

    /**
     * Emits null for an unknown id; the artist list is filled from song_artist_map.
     */
    @Query("SELECT * FROM song WHERE id = :songId")
    fun song(songId: String): Flow<Song?>

    @Query("SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary DESC")
    fun librarySongs(): Flow<List<Song>>

    @Query("SELECT * FROM playlist ORDER BY name")
    fun playlists(): Flow<List<Playlist>>

    /**
     * One row per map entry, in position order, so a song added twice appears twice.
     */
    @Query("SELECT song.* FROM playlist_song_map JOIN song ON song.id = playlist_song_map.songId WHERE playlistId = :playlistId ORDER BY position")
    fun playlistSongs(playlistId: String): Flow<List<Song>>

    /**
     * IGNORE keeps a stored song as it is, with its like, play time and library date; change those
     * through update() or the UPDATE queries.
     */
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

    /**
     * Adds playTime to the running total; an unknown songId changes no row.
     */
    @Query("UPDATE song SET totalPlayTime = totalPlayTime + :playTime WHERE id = :songId")
    fun incrementTotalPlayTime(songId: String, playTime: Long)

    /**
     * Returns the number of rows changed; 0 means that song has no row for that year and month
     * yet, and insert(PlayCountEntity) must create one.
     */
    @Query("UPDATE playCount SET count = count + 1 WHERE song = :songId AND year = :year AND month = :month")
    fun incrementPlayCount(songId: String, year: Int, month: Int): Int
    /**
     * Sorted by playlist, then position, with id breaking ties, so duplicate positions come back
     * in a stable order and can be renumbered with updatePlaylistSongPosition.
     */
    @Query("SELECT * FROM playlist_song_map ORDER BY playlistId, position, id")
    fun playlistSongMaps(): List<PlaylistSongMap>

    @Query("UPDATE playlist_song_map SET position = :position WHERE id = :id")
    fun updatePlaylistSongPosition(id: Int, position: Int)

    /**
     * Removes tag links whose playlist id or tag id matches no existing row.
     */
    @Query("DELETE FROM playlist_tag_map WHERE playlistId NOT IN (SELECT id FROM playlist) OR tagId NOT IN (SELECT id FROM tag)")
    fun deleteOrphanPlaylistTags()

    @Query("SELECT * FROM song WHERE albumId = :albumId")
    fun albumSongs(albumId: String): Flow<List<Song>>

    @Query("SELECT * FROM artist WHERE id = :artistId")
    fun artist(artistId: String): Flow<ArtistEntity?>

    /**
     * Only this artist's songs that are in the library, the most recently added first.
     */
    @Query("SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE artistId = :artistId AND inLibrary IS NOT NULL ORDER BY inLibrary DESC")
    fun artistSongs(artistId: String): Flow<List<Song>>

    @Query("SELECT album.* FROM album_artist_map JOIN album ON album.id = album_artist_map.albumId WHERE artistId = :artistId AND inLibrary IS NOT NULL ORDER BY inLibrary DESC")
    fun artistAlbums(artistId: String): Flow<List<AlbumEntity>>

    /**
     * Ranks by the running totalPlayTime; songs that were never played (0) are left out.
     */
    @Query("SELECT * FROM song WHERE totalPlayTime > 0 ORDER BY totalPlayTime DESC LIMIT :limit")
    fun topSongs(limit: Int): Flow<List<Song>>

    /**
     * liked is stored as 0 or 1, so the bare column serves as the condition.
     */
    @Query("SELECT * FROM song WHERE liked ORDER BY likedDate DESC")
    fun likedSongs(): Flow<List<Song>>

    @Query("SELECT * FROM song WHERE dateDownload IS NOT NULL ORDER BY dateDownload DESC")
    fun downloadedSongs(): Flow<List<Song>>

    @Query("SELECT * FROM playlist_song_map WHERE playlistId = :playlistId ORDER BY position")
    fun playlistSongMaps(playlistId: String): Flow<List<PlaylistSongMap>>


    @Query("DELETE FROM playlist_song_map WHERE id = :id")
    fun deletePlaylistSongMap(id: Int)
    /**
     * Matches the query anywhere in the title; SQLite's LIKE ignores ASCII case, a % or _ in the
     * query acts as a wildcard, and an empty query matches every library song.
     */
    @Transaction
    @Query("SELECT * FROM song WHERE inLibrary IS NOT NULL AND title LIKE '%' || :query || '%' ORDER BY title")
    fun searchSongs(query: String): Flow<List<Song>>

    @Query("SELECT * FROM album WHERE inLibrary IS NOT NULL AND title LIKE '%' || :query || '%' ORDER BY title")
    fun searchAlbums(query: String): Flow<List<AlbumEntity>>

    /**
     * An artist counts as in the library when bookmarked or credited on at least one library song,
     * the same rule that artists(false) applies.
     */
    @Query("SELECT * FROM artist WHERE name LIKE '%' || :query || '%' AND (bookmarkedAt IS NOT NULL OR id IN (SELECT artistId FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song.inLibrary IS NOT NULL)) ORDER BY name")
    fun searchArtists(query: String): Flow<List<ArtistEntity>>

    @Query("SELECT * FROM playlist WHERE name LIKE '%' || :query || '%' ORDER BY name")
    fun searchPlaylists(query: String): Flow<List<Playlist>>

    /**
     * Prefix match on past queries, highest id first.
     */
    @Query("SELECT * FROM search_history WHERE `query` LIKE :query || '%' ORDER BY id DESC")
    fun searchHistory(query: String): Flow<List<SearchHistory>>

    /**
     * A row with the same id is replaced; an id of 0 gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: SearchHistory)

    @Delete
    fun delete(searchHistory: SearchHistory)

    /**
     * Rewrites every column of the row with this song's id, so pass a complete copy of the stored
     * entity.
     */
    @Update
    fun update(song: SongEntity)

    /**
     * Exact name match; if several artists share the name, only the first row found is returned.
     */
    @Query("SELECT * FROM artist WHERE name = :name")
    fun artistByName(name: String): ArtistEntity?

    @Query("DELETE FROM song_artist_map WHERE songId = :songId")
    fun deleteSongArtists(songId: String)

    @Query("DELETE FROM event WHERE id = :eventId")
    fun deleteEvent(eventId: Long)

    /**
     * The Boolean is bound as 1 or 0: true selects liked songs, false every library song. The
     * query has no ORDER BY.
     */
    @Transaction
    @Query("SELECT * FROM song WHERE CASE WHEN :liked THEN liked ELSE inLibrary IS NOT NULL END")
    fun songs(liked: Boolean): Flow<List<Song>>

    /**
     * true selects albums that have a likedDate; false selects albums in the library.
     */
    @Transaction
    @Query("SELECT * FROM album WHERE CASE WHEN :liked THEN likedDate IS NOT NULL ELSE inLibrary IS NOT NULL END")
    fun albums(liked: Boolean): Flow<List<Album>>

    /**
     * songCount counts the artist's library songs; true keeps only bookmarked artists, false also
     * keeps those with songCount > 0. An artist who is not bookmarked but appears on two library
     * songs shows only for false, with songCount 2.
     */
    @Query("SELECT * FROM (SELECT artist.*, (SELECT COUNT(*) FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL) AS songCount FROM artist) WHERE CASE WHEN :bookmarked THEN bookmarkedAt IS NOT NULL ELSE bookmarkedAt IS NOT NULL OR songCount > 0 END")
    fun artists(bookmarked: Boolean): Flow<List<Artist>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(album: AlbumEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(map: AlbumArtistMap)

    /**
     * COALESCE keeps an earlier likedDate and library date, so liking again changes neither;
     * liking also adds the song to the library.
     */
    @Query("UPDATE song SET liked = 1, likedDate = COALESCE(likedDate, :date), inLibrary = COALESCE(inLibrary, :date) WHERE id = :songId")
    fun likeSong(songId: String, date: LocalDateTime)

    /**
     * Fills each date only where it is unset; an existing bookmark or library date is kept.
     */
    @Query("UPDATE album SET bookmarkedAt = COALESCE(bookmarkedAt, :date), inLibrary = COALESCE(inLibrary, :date) WHERE id = :albumId")
    fun addAlbumToLibrary(albumId: String, date: LocalDateTime)

    @Query("UPDATE artist SET bookmarkedAt = COALESCE(bookmarkedAt, :date) WHERE id = :artistId")
    fun bookmarkArtist(artistId: String, date: LocalDateTime)

    /**
     * Removes the playlist's song maps but keeps the playlist row.
     */
    @Query("DELETE FROM playlist_song_map WHERE playlistId = :playlistId")
    fun clearPlaylist(playlistId: String)

    /**
     * Each event is paired with its song; an event whose song row is missing makes the read fail.
     */
    @Transaction
    @Query("SELECT * FROM event ORDER BY timestamp DESC")
    fun events(): Flow<List<EventWithSong>>

    // Ranked by plays since :from (events), then by time played.
    @Transaction
    @Query("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > :from GROUP BY song.id ORDER BY COUNT(event.id) DESC, SUM(event.playTime) DESC LIMIT :limit")
    fun mostPlayedSongs(from: LocalDateTime, limit: Int): Flow<List<Song>>

    /**
     * Ranks songs the same way as mostPlayedSongs but returns the counts instead of full songs.
     * Three plays summing to 60 outrank two plays summing to 500. Events exactly at from are
     * excluded.
     */
    @Query("SELECT song.id, song.title, song.thumbnailUrl, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > :from GROUP BY song.id ORDER BY playCount DESC, timeListened DESC LIMIT :limit")
    fun mostPlayedSongsStats(from: LocalDateTime, limit: Int): Flow<List<SongWithStats>>

    /**
     * A play counts once for each artist credited on the song, so a song credited to two artists
     * adds to both.
     */
    @Query("SELECT artist.*, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId WHERE event.timestamp > :from GROUP BY artist.id ORDER BY playCount DESC, timeListened DESC LIMIT :limit")
    fun mostPlayedArtists(from: LocalDateTime, limit: Int): Flow<List<Artist>>

    /**
     * Songs without an albumId drop out of the join and are not counted.
     */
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
    /**
     * A null id binds NULL, and id = NULL is never true, so the flow emits null.
     */
    @Query("SELECT * FROM lyrics WHERE id = :id")
    fun lyrics(id: String?): Flow<LyricsEntity?>

    /**
     * REPLACE overwrites any lyrics stored under the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(lyrics: LyricsEntity)
    /**
     * Passing null marks the song as not downloaded, which removes it from downloadedSongs.
     */
    @Query("UPDATE song SET dateDownload = :dateDownload WHERE id = :songId")
    fun updateDownloadDate(songId: String, dateDownload: LocalDateTime?)
    @Query("UPDATE playlist SET name = :name WHERE id = :playlistId")
    fun renamePlaylist(playlistId: String, name: String)

    @Query("DELETE FROM playlist WHERE id = :playlistId")
    fun deletePlaylist(playlistId: String)

    @Query("SELECT * FROM tag ORDER BY name")
    fun tags(): Flow<List<TagEntity>>

    /**
     * REPLACE: saving a tag with an existing id overwrites its name and color.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: TagEntity)

    @Query("DELETE FROM tag WHERE id = :tagId")
    fun deleteTag(tagId: String)

    @Query("SELECT * FROM playlist_tag_map")
    fun playlistTagMaps(): Flow<List<PlaylistTagMap>>

    @Query("DELETE FROM playlist_tag_map WHERE playlistId = :playlistId")
    fun deletePlaylistTags(playlistId: String)

    /**
     * IGNORE: a link that conflicts with a stored one is dropped, so the earlier createdAt is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(map: PlaylistTagMap)
}
