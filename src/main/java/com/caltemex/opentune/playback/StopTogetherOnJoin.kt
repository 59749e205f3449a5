package com.caltemex.opentune.playback

/**
 * This suspends until stopTogetherInternal finishes and adds no further cleanup.
 */
private suspend fun MusicService.stopTogetherOnJoin() {
    stopTogetherInternal()
}

/**
 * Ends the joined (or joining) session, then runs show, so what show sets is the state that stays.
 */
internal suspend fun MusicService.endTogetherJoin(show: () -> Unit = {}) {
    stopTogetherOnJoin()
    show()
}
