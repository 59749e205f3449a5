/*
 * Answers media controllers that browse the library and queue songs from it. Browsing goes from
 * the root to the songs and playlists folders, and then into each playlist by PLAYLIST plus the
 * playlist's id. Each answer reads the database flows once. Queries run on a background scope and
 * complete a ListenableFuture, which is what the session expects back. Items sent by controllers
 * are resolved to stored songs, and setting a new list first runs onQueueReplaced.
 */
package com.caltemex.opentune.playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.caltemex.opentune.R
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.extensions.toMediaItem
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The library as controllers browse it: a root with the library's songs and its playlists, each
 * playlist with its songs. A song's media id is its id, and controllers play songs by it.
 */
class MediaLibrarySessionCallback @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
) : MediaLibrarySession.Callback {
    /**
     * SupervisorJob keeps one failed query from cancelling the scope for later ones; the failure
     * goes to that query's future instead.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Set by MusicService: items a controller sets replace its queue.
    var onQueueReplaced: () -> Unit = {}

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> =
        Futures.immediateFuture(LibraryResult.ofItem(folder(ROOT, context.getString(R.string.app_name)), params))

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = future {
        val children = when {
            parentId == ROOT -> listOf(
                folder(SONGS, context.getString(R.string.songs)),
                folder(PLAYLISTS, context.getString(R.string.playlists)),
            )
            parentId == SONGS -> database.librarySongs().first().map { it.toMediaItem() }
            parentId == PLAYLISTS -> database.playlists().first().map { folder(PLAYLIST + it.id, it.playlist.name) }
            // Checked after PLAYLISTS, and "playlists" has no "playlist/" prefix anyway, so the
            // two branches never collide.
            parentId.startsWith(PLAYLIST) ->
                database.playlistSongs(parentId.removePrefix(PLAYLIST)).first().map { it.toMediaItem() }
            else -> null
        }
        if (children == null) {
            // An unknown parent id fails with a bad-value result rather than giving an empty list.
            LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
        } else {
            // A page starts at page × pageSize, clamped to the list: with 25 children and a size
            // of 10, page 2 gives the last 5 and page 3 gives none. The Long product avoids Int
            // overflow on large page numbers.
            val from = minOf(page.toLong() * pageSize, children.size.toLong()).toInt()
            LibraryResult.ofItemList(children.drop(from).take(pageSize), params)
        }
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> = future {
        // A missing song fails the request, and the item is built from the stored song.
        database.song(mediaId).first()?.let { LibraryResult.ofItem(it.toMediaItem(), null) }
            ?: LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE)
    }

    // Controllers send media ids alone: each becomes its stored song, and ids of no song are dropped.
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>,
    ): ListenableFuture<List<MediaItem>> = future {
        // Each id costs one database read, taken in order, so the result keeps the controller's
        // order less the dropped ids.
        mediaItems.mapNotNull { database.song(it.mediaId).first()?.toMediaItem() }
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Runs before the default handling, which resolves the items through onAddMediaItems.
        onQueueReplaced()
        return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
    }

    /**
     * Folders are browsable but not playable, so controllers open them rather than queue them.
     */
    private fun folder(id: String, title: String) = MediaItem.Builder()
        .setMediaId(id)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .build(),
        )
        .build()

    /**
     * The future completes from the IO scope, and an exception thrown by block fails the future
     * instead of escaping.
     */
    private fun <T> future(block: suspend () -> T): ListenableFuture<T> =
        SettableFuture.create<T>().also { future ->
            scope.launch {
                runCatching { block() }
                    .onSuccess { future.set(it) }
                    .onFailure { future.setException(it) }
            }
        }

    companion object {
        const val ROOT = "root"
        const val SONGS = "songs"
        const val PLAYLISTS = "playlists"
        const val PLAYLIST = "playlist/"
    }
}
