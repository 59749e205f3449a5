/*
 * Applies the room state held by a joined session through applyRemoteRoomState.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherSessionState

private suspend fun MusicService.applyJoinedRoomState(joined: TogetherSessionState.Joined) {
    applyRemoteRoomState(joined.roomState)
}
