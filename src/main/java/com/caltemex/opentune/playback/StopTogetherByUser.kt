/*
 * Delegates entirely to the service's internal together stop and keeps no state.
 */
package com.caltemex.opentune.playback

internal class StopTogetherByUser(
    private val service: MusicService,
) {
    suspend operator fun invoke() {
        service.stopTogetherInternal()
    }
}
