package com.caltemex.opentune.playback

import com.caltemex.opentune.innertube.YouTube

/**
 * Looks up an album and, on success, requests an automix for its playlist id, ignoring any
 * failure.
 */
internal suspend fun MusicService.runAutomixAlbumRequest(
    albumId: String,
) {
    YouTube.album(albumId).onSuccess { albumPage ->
        getAutomix(albumPage.album.playlistId)
    }
}
