/*
 * Suspends while the service's internal together stop runs and adds nothing else.
 */
package com.caltemex.opentune.playback

internal class StopTogetherOnRelease(
    private val service: MusicService,
) {
    suspend operator fun invoke() {
        service.stopTogetherInternal()
    }
}
