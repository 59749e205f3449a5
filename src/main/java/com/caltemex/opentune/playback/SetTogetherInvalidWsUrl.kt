/*
 * Puts the session into a host-side error state that reports an invalid server websocket URL.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherSessionState

@Suppress("FunctionName")
internal fun MusicService.setTogetherInvalidWsUrl() {
    togetherSessionState.value =
        TogetherSessionState.Error(
            message = "Connection failed: Invalid server websocket URL",
            isHost = true,
        )
}
