/*
 * Removes the canvas listener from the player when the owning Compose effect is disposed, which
 * stops further playback callbacks.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class CanvasArtworkListenerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: CanvasArtworkPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
    }
}
