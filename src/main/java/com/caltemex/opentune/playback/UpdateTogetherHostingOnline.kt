/*
 * Merges a room state pushed for an online host session into the service's hosting state, but only
 * while that same session is current. Settings are read once from the endpoint and written both to
 * the top-level state and into the room state copy, and the room's participants are replaced by
 * the endpoint's list.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherOnlineCreateSessionResponse
import com.caltemex.opentune.together.TogetherOnlineHost
import com.caltemex.opentune.together.TogetherRoomState
import com.caltemex.opentune.together.TogetherSessionState

@Suppress("FunctionName")
internal suspend fun MusicService.updateTogetherHostingOnline(
    created: TogetherOnlineCreateSessionResponse,
    endpoint: TogetherOnlineHost,
    state: TogetherRoomState,
) {
    // Only update while still hosting the session that was created.
    val current = togetherSessionState.value as? TogetherSessionState.HostingOnline ?: return
    // A hosting state with another session id is left untouched, so late updates from an earlier
    // session are dropped.
    if (current.sessionId != created.sessionId) return

    // Read once so that both copies below hold the same settings value.
    val currentSettings = endpoint.currentSettings()
    togetherSessionState.value =
        current.copy(
            settings = currentSettings,
            roomState =
                state.copy(
                    participants = endpoint.currentParticipants(),
                    settings = currentSettings,
                ),
        )
}
