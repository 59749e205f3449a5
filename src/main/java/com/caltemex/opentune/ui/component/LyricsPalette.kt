/*
 * Loads the cover image at coverUrl on the IO dispatcher, extracts a color palette from it and
 * publishes a LyricsGlassStyle built from that palette into the given state.
 */
package com.caltemex.opentune.ui.component

import android.content.Context
import androidx.palette.graphics.Palette
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPaletteGlassStyle(
    context: Context,
    coverUrl: String?,
    paletteGlassStyle: androidx.compose.runtime.MutableState<LyricsGlassStyle>
) {
    // Without a URL nothing is loaded and the current style stays.
    if (coverUrl == null) return
    withContext(Dispatchers.IO) {
        try {
            val imageLoader = ImageLoader(context)
            // Palette reads pixels directly, which hardware bitmaps do not allow, so software
            // decoding is requested.
            val request = ImageRequest.Builder(context)
                .data(coverUrl)
                .allowHardware(false)
                .build()
            val result = imageLoader.execute(request)
            val bitmap = result.image?.toBitmap()
            if (bitmap != null) {
                val palette = Palette.from(bitmap).generate()
                paletteGlassStyle.value = LyricsGlassStyle.fromPalette(palette)
            }
        } catch (e: Exception) {
            // The palette is optional; on failure the current style is kept.
        }
    }
}
