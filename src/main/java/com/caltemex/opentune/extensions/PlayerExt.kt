package com.caltemex.opentune.extensions

import androidx.media3.common.Player
import androidx.media3.common.util.Util

// Plays when the play button would show (paused, ended or idle: it prepares or restarts), else pauses.
fun Player.togglePlayPause() {
    Util.handlePlayPauseButtonAction(this)
}

val Player.mediaItems
    get() = List(mediaItemCount, ::getMediaItemAt)
