package com.caltemex.opentune.db

import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.models.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.UUID

class MusicDatabase(
    private val delegate: InternalDatabase,
    private val artistSeparators: suspend () -> List<String> = { emptyList() },
) : DatabaseDao by delegate.getDao() {
    // The block runs in one transaction on an IO thread; the caller resumes once it is committed.
    suspend fun query(block: DatabaseDao.() -> Unit) =
        withContext(Dispatchers.IO) {
            delegate.runInTransaction { block(this@MusicDatabase) }
        }

    suspend fun addSongToPlaylist(playlist: Playlist, songIds: List<String>) =
        query {
            var position = playlistLastPosition(playlist.id) ?: -1
            songIds.forEach { songId ->
                insert(
                    PlaylistSongMap(
                        playlistId = playlist.id,
                        songId = songId,
                        position = ++position,
                    ),
                )
            }
        }

    // A played song and its artists join the database; rows that exist already stay as they are.
    suspend fun insert(mediaMetadata: MediaMetadata) {
        val separators = artistSeparators()
        query {
            insert(mediaMetadata.toSongEntity())
            splitArtists(mediaMetadata.artists, separators).forEachIndexed { position, artist ->
                if (artist.id != null) {
                    insert(ArtistEntity(id = artist.id, name = artist.name))
                    insert(SongArtistMap(songId = mediaMetadata.id, artistId = artist.id, position = position))
                }
            }
        }
    }

    // A credit such as "A & B" becomes its artists A and B; a name stored already keeps its id, and
    // a new first name takes the credit's.
    private fun DatabaseDao.splitArtists(artists: List<MediaMetadata.Artist>, separators: List<String>) =
        artists.flatMap { artist ->
            if (artist.id == null || separators.isEmpty()) return@flatMap listOf(artist)
            artist.name.split(*separators.toTypedArray()).map(String::trim).filter(String::isNotEmpty)
                .mapIndexed { index, name ->
                    MediaMetadata.Artist(id = artistByName(name)?.id ?: if (index == 0) artist.id else UUID.randomUUID().toString(), name = name)
                }
                .ifEmpty { listOf(artist) }
        }

    // One play of a stored song: an event with its play time, the song's total and the month's count.
    suspend fun recordPlay(songId: String, playTime: Long, timestamp: LocalDateTime = LocalDateTime.now()) =
        query {
            insert(Event(songId = songId, timestamp = timestamp, playTime = playTime))
            incrementTotalPlayTime(songId, playTime)
            if (incrementPlayCount(songId, timestamp.year, timestamp.monthValue) == 0) {
                insert(PlayCountEntity(song = songId, year = timestamp.year, month = timestamp.monthValue, count = 1))
            }
        }

    // The song's row is stored or replaced and its artists become these, in credit order; new artists are stored.
    suspend fun update(song: SongEntity, artists: List<ArtistEntity>) =
        query {
            insert(song)
            update(song)
            deleteSongArtists(song.id)
            artists.forEachIndexed { position, artist ->
                insert(artist)
                insert(SongArtistMap(songId = song.id, artistId = artist.id, position = position))
            }
        }

    fun close() = delegate.close()

    // Moves the write-ahead log into the database file, so that a copy of the file holds the whole library.
    fun checkpoint() {
        delegate.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
    }

    // Tags of deleted playlists go, and each playlist's songs are numbered from 0 again in their order.
    suspend fun repair() =
        query {
            deleteOrphanPlaylistTags()
            playlistSongMaps().groupBy { it.playlistId }.values.forEach { maps ->
                maps.forEachIndexed { position, map ->
                    if (map.position != position) updatePlaylistSongPosition(map.id, position)
                }
            }
        }
}
