/*
 * Forwards a joined session's room state to the service, which applies it as the remote room
 * state.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherSessionState

internal class ApplyJoinedRoomStateHandler(
    private val service: MusicService,
    private val joined: TogetherSessionState.Joined,
) {
    suspend operator fun invoke() {
        service.applyRemoteRoomState(joined.roomState)
    }
}
