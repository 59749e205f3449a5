package com.caltemex.opentune.ui.component

import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette

/** The colours of the lyrics view's glass: its tint, its lines, and the line that plays. */
data class LyricsGlassStyle(
    val surfaceColor: Color,
    val textColor: Color,
    val activeTextColor: Color,
) {
    companion object {
        val Default = LyricsGlassStyle(
            surfaceColor = Color.Black.copy(alpha = 0.35f),
            textColor = Color.White.copy(alpha = 0.5f),
            activeTextColor = Color.White,
        )

        // The cover's dominant colour tints the glass; its text colours keep the lines readable on it.
        fun fromPalette(palette: Palette): LyricsGlassStyle {
            val swatch = palette.dominantSwatch ?: return Default
            return LyricsGlassStyle(
                surfaceColor = Color(swatch.rgb).copy(alpha = 0.45f),
                textColor = Color(swatch.bodyTextColor).copy(alpha = 0.6f),
                activeTextColor = Color(swatch.titleTextColor).copy(alpha = 1f),
            )
        }
    }
}
