/*
 * Suspends while the service runs its internal stop routine for an online host.
 */
package com.caltemex.opentune.playback

@Suppress("FunctionName")
internal suspend fun MusicService.stopTogetherInternalForOnlineHost() {
    stopTogetherInternal()
}
