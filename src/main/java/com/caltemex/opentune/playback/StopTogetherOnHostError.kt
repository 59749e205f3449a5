/*
 * Has no logic of its own and just runs the service's internal together stop.
 */
package com.caltemex.opentune.playback

internal class StopTogetherOnHostError(
    private val service: MusicService,
) {
    suspend operator fun invoke() {
        service.stopTogetherInternal()
    }
}
