package com.caltemex.opentune.playback

@Suppress("FunctionName")
private suspend fun MusicService.stopTogetherInternalForOnlineHost() {
    // Stopping as online host runs exactly the general internal stop.
    stopTogetherInternal()
}
