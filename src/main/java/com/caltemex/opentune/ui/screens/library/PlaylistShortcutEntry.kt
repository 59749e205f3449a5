package com.caltemex.opentune.ui.screens.library

import androidx.compose.ui.graphics.Color

/**
 * File-private; equality compares all four fields, including accentColor.
 */
private data class PlaylistShortcutEntry(
    val title: String,
    val iconRes: Int,
    val route: String,
    val accentColor: Color
)
