package com.caltemex.opentune.playback

/**
 * This suspends until stopTogetherInternal finishes and adds no further cleanup.
 */
private suspend fun MusicService.stopTogetherOnJoin() {
    stopTogetherInternal()
}
