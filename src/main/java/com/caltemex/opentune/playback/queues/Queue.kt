package com.caltemex.opentune.playback.queues

import androidx.media3.common.MediaItem
import com.caltemex.opentune.models.MediaMetadata

/** What MusicService.playQueue plays: a first page of items, then pages it asks for while they run out. */
interface Queue {
    // Played at once while the first page loads; null waits for the page.
    val preloadItem: MediaMetadata?

    suspend fun getInitialStatus(): Status

    fun hasNextPage(): Boolean

    suspend fun nextPage(): List<MediaItem>

    data class Status(
        val items: List<MediaItem>,
        val mediaItemIndex: Int,
    )
}
