/*
 * Turns a client error event into an Error session state that carries the event's own message.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherClientEvent
import com.caltemex.opentune.together.TogetherSessionState

internal class ClientErrorHandler(
    private val service: MusicService,
    private val event: TogetherClientEvent.Error,
) {
    operator fun invoke() {
        // The current state is overwritten whatever it was, because no prior-state check is made
        // here.
        service.togetherSessionState.value =
            TogetherSessionState.Error(event.message, true)
    }
}
