package com.caltemex.opentune.db

import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistSongMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicDatabase(
    private val delegate: InternalDatabase,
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
