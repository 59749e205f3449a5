/*
 * Serves a list that is complete from the start: the first status is all of items at startIndex,
 * and no further page is ever asked for.
 */
package com.caltemex.opentune.playback.queues

import androidx.media3.common.MediaItem
import com.caltemex.opentune.models.MediaMetadata

/** A fixed list of items, played from startIndex. */
class ListQueue(
    val items: List<MediaItem>,
    val startIndex: Int = 0,
) : Queue {
    override val preloadItem: MediaMetadata? = null

    override suspend fun getInitialStatus() = Queue.Status(items, startIndex)

    override fun hasNextPage() = false

    override suspend fun nextPage() = emptyList<MediaItem>()
}
