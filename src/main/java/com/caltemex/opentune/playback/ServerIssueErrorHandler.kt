/*
 * Maps a server issue event to an Error session state with the event's message, replacing the
 * current state without checking it.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherClientEvent
import com.caltemex.opentune.together.TogetherSessionState

internal class ServerIssueErrorHandler(
    private val service: MusicService,
    private val event: TogetherClientEvent.ServerIssue,
) {
    operator fun invoke() {
        service.togetherSessionState.value =
            TogetherSessionState.Error(event.message, true)
    }
}
