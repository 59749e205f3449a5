package com.caltemex.opentune.ui.screens.library

import androidx.compose.ui.graphics.Color

/**
 * Equality compares all four fields, including accentColor.
 */
internal data class PlaylistShortcutEntry(
    val title: String,
    val iconRes: Int,
    val route: String,
    val accentColor: Color
)
