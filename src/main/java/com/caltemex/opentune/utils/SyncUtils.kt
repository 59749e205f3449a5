/*
 * Copies the account's liked songs, saved albums, followed artists and chosen playlists from
 * YouTube into the database. Each sync first reads the cookie from the settings store, and returns
 * without writing when the cookie is absent or when the service call fails. Song rows are inserted
 * as media metadata first. The links that point at them (likes, album rows, artist bookmarks,
 * playlist maps) are then written inside database.query. syncAll runs the four syncs one after
 * another, so a sync that returns early does not stop the next.
 */
package com.caltemex.opentune.utils

import android.content.Context
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.SelectedYtmPlaylistsKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.AlbumArtistMap
import com.caltemex.opentune.db.entities.AlbumEntity
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.models.toMediaMetadata
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Brings the signed-in account's library into the database; signed out, there is nothing to sync.
 * A sync adds what the account holds and keeps the date an item first joined; what the account no
 * longer holds stays. Failures are left for the next sync.
 */
@Singleton
class SyncUtils @Inject constructor(
    val database: MusicDatabase,
    @ApplicationContext val context: Context,
) {
    /**
     * Only syncSavedPlaylists takes this lock; the other syncs can run at the same time as each
     * other and as it.
     */
    private val playlistSync = Mutex()

    /**
     * Gives null both when no cookie is stored and when the stored one is blank, so an emptied
     * cookie counts as signed out.
     */
    private suspend fun cookie() = context.dataStore.data.first()[InnerTubeCookieKey]?.takeIf { it.isNotBlank() }

    suspend fun syncLikedSongs() {
        val songs = YouTube.likedSongs(cookie() ?: return).getOrNull() ?: return
        // Song rows are written before the likes that mark them.
        songs.forEach { database.insert(it.toMediaMetadata()) }
        // Every like written in this sync shares this one timestamp.
        val now = LocalDateTime.now()
        database.query { songs.forEach { likeSong(it.id, now) } }
    }

    suspend fun syncLibraryAlbums() {
        val albums = YouTube.libraryAlbums(cookie() ?: return).getOrNull() ?: return
        albums.forEach { album ->
            val songs = YouTube.album(album.id).getOrNull()?.songs ?: return@forEach
            songs.forEach { database.insert(it.toMediaMetadata()) }
            database.query {
                // songCount comes from the fetched track list (for example, 12 tracks give 12),
                // while duration is stored as 0.
                insert(AlbumEntity(id = album.id, playlistId = album.playlistId, title = album.title, songCount = songs.size, duration = 0))
                // order is the artist's index in the album's credits, so the first named artist
                // gets 0.
                album.artists.forEachIndexed { order, artist ->
                    insert(ArtistEntity(id = artist.id, name = artist.name))
                    insert(AlbumArtistMap(albumId = album.id, artistId = artist.id, order = order))
                }
                addAlbumToLibrary(album.id, LocalDateTime.now())
            }
        }
    }

    suspend fun syncArtists() {
        val artists = YouTube.libraryArtists(cookie() ?: return).getOrNull() ?: return
        database.query {
            artists.forEach { artist ->
                insert(ArtistEntity(id = artist.id, name = artist.title))
                bookmarkArtist(artist.id, LocalDateTime.now())
            }
        }
    }

    // The account playlists chosen in the account settings are kept as playlists with their
    // browseId; each sync replaces their songs. One playlist sync runs at a time, so that two never
    // add the same playlist.
    suspend fun syncSavedPlaylists() = playlistSync.withLock {
        // With no selection stored this is an empty set, so nothing passes the filter below and no
        // playlist syncs.
        val selected = context.dataStore.data.first()[SelectedYtmPlaylistsKey].orEmpty()
        val playlists = AccountService.playlists(cookie() ?: return@withLock).getOrNull() ?: return@withLock
        playlists.filter { it.id in selected }.forEach { item ->
            val songs = YouTube.next(WatchEndpoint(playlistId = item.id)).getOrNull()?.items ?: return@forEach
            songs.forEach { database.insert(it.toMediaMetadata()) }
            // The lookup is by browseId, so a playlist synced before is reused and keeps its name
            // and bookmark date.
            val existing = database.playlistByBrowseId(item.id).first()?.playlist
            val playlist = existing ?: PlaylistEntity(name = item.title, browseId = item.id, bookmarkedAt = LocalDateTime.now())
            database.query {
                // An existing playlist is emptied and refilled, and a new one is inserted first.
                // Either way its positions then run from 0 in the account's current order.
                if (existing == null) insert(playlist) else clearPlaylist(playlist.id)
                songs.forEachIndexed { position, song ->
                    insert(PlaylistSongMap(playlistId = playlist.id, songId = song.id, position = position))
                }
            }
        }
    }

    /**
     * The four syncs run in sequence; one that returns early lets the next still run.
     */
    suspend fun syncAll() {
        syncLikedSongs()
        syncLibraryAlbums()
        syncArtists()
        syncSavedPlaylists()
    }
}
