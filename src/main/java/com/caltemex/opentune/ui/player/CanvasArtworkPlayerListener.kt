/*
 * Reacts to playback events for a canvas video. An error while the primary URL is current swaps in
 * the fallback and clears readiness. The first rendered frame then sets readiness.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class CanvasArtworkPlayerListener internal constructor(
    private val primary: String,
    private val fallback: String,
    private val currentUrl: MutableState<String?>,
    private val isVideoReady: MutableState<Boolean>,
) : Player.Listener {
    // Switches to the fallback URL once when the primary URL fails to play.
    override fun onPlayerError(error: PlaybackException) {
        val nextUrl = fallback.takeIf { getCanvasCurrentUrl(currentUrl) == primary }
        if (!nextUrl.isNullOrBlank()) {
            setCanvasCurrentUrl(currentUrl, nextUrl)
            // Readiness is reset so the video counts as ready only after the fallback renders its
            // own first frame.
            setCanvasVideoReady(isVideoReady, false)
        }
    }
    override fun onRenderedFirstFrame() {
        setCanvasVideoReady(isVideoReady, true)
    }
}
