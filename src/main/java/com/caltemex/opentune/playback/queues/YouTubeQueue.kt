package com.caltemex.opentune.playback.queues

import androidx.media3.common.MediaItem
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.models.MediaMetadata

/** The items YouTube plays next for an endpoint, continued by the endpoint each answer gives. */
class YouTubeQueue(
    private val endpoint: WatchEndpoint,
    override val preloadItem: MediaMetadata? = null,
) : Queue {
    private var continuation: WatchEndpoint? = null

    override suspend fun getInitialStatus(): Queue.Status {
        val result = YouTube.next(endpoint).getOrThrow()
        continuation = result.endpoint
        val index = result.items.indexOfFirst { it.id == endpoint.videoId }.coerceAtLeast(0)
        return Queue.Status(result.items.map { it.toMediaItem() }, index)
    }

    override fun hasNextPage() = continuation != null

    override suspend fun nextPage(): List<MediaItem> {
        val result = YouTube.next(continuation ?: return emptyList()).getOrThrow()
        // A page without items ends the queue.
        continuation = result.endpoint.takeIf { result.items.isNotEmpty() }
        return result.items.map { it.toMediaItem() }
    }

    companion object {
        // The song first, then the songs YouTube picks to follow it.
        fun radio(song: MediaMetadata) = YouTubeQueue(WatchEndpoint(videoId = song.id), song)
    }
}
