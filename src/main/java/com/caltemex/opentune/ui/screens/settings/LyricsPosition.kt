/*
 * Lists three horizontal alignments, LEFT, CENTER and RIGHT, in declaration order.
 */
package com.caltemex.opentune.ui.screens.settings

enum class LyricsPosition {
    LEFT,
    CENTER,
    RIGHT,
}
