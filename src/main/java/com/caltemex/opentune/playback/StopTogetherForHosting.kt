/*
 * Holds only the service and calls its internal together stop.
 */
package com.caltemex.opentune.playback

internal class StopTogetherForHosting(
    private val service: MusicService,
) {
    suspend operator fun invoke() {
        service.stopTogetherInternal()
    }
}
