/*
 * Releases the player when its Compose effect is disposed, so the player cannot be used after
 * that.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class CanvasArtworkReleaseDisposable(
    private val exoPlayer: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
