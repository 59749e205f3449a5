/*
 * Resets the thumbnail canvas state when animation is off: the artwork is cleared, the fetch time
 * is zeroed and the in-flight flag is dropped.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.caltemex.opentune.canvas.CanvasArtwork

internal fun clearCanvasStateIfNotAnimating(
    shouldAnimateCanvas: Boolean,
    canvasArtwork: MutableState<CanvasArtwork?>,
    canvasFetchedAtMs: MutableLongState,
    canvasFetchInFlight: MutableState<Boolean>,
) {
    // When animation is on, all three states are left untouched.
    if (!shouldAnimateCanvas) {
        setThumbnailCanvasArtwork(canvasArtwork, null)
        setThumbnailCanvasFetchedAtMs(canvasFetchedAtMs, 0L)
        setThumbnailCanvasFetchInFlight(canvasFetchInFlight, false)
    }
}
