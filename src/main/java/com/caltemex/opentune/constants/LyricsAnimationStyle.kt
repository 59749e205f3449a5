/*
 * Lists the lyric animation styles, NONE being the first choice.
 */
package com.caltemex.opentune.constants

enum class LyricsAnimationStyle {
    NONE,
    FADE,
    GLOW,
    SLIDE,
    KARAOKE,
    APPLE,
}
