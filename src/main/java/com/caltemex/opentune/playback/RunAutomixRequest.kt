/*
 * Fetches automix items for a playlist through two chained next requests and passes them to
 * automixResults on the main thread. If either request fails, it returns without a result.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.WatchEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicService.runAutomixRequest(
    playlistId: String,
) {
    // The seed is read on the main thread before any request, so the results are paired with the
    // state at request time.
    val seed: String = withContext(Dispatchers.Main) { seedAtRequest() }

    val playlistResult = YouTube.next(WatchEndpoint(playlistId = playlistId)).getOrNull() ?: return
    // Follow the playlist returned by the first request to get the automix items
    YouTube.next(WatchEndpoint(playlistId = playlistResult.endpoint.playlistId))
        .onSuccess { result ->
            val newItems = result.items.map { it.toMediaItem() }
            // The converted items and the earlier seed are delivered on the main thread.
            withContext(Dispatchers.Main) { automixResults(seed, newItems) }
        }
}
