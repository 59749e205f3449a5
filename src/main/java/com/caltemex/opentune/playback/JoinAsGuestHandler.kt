/*
 * Handles a welcome event for a guest join. If the session is still joining online, it builds a
 * room state that holds only this guest and then publishes a Joined state with the Guest role. The
 * session id comes from the resolve response. The participant id, pending flag and settings come
 * from the welcome.
 */
package com.caltemex.opentune.playback

import android.os.SystemClock
import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherClientEvent
import com.caltemex.opentune.together.TogetherOnlineResolveResponse
import com.caltemex.opentune.together.TogetherParticipant
import com.caltemex.opentune.together.TogetherRole
import com.caltemex.opentune.together.TogetherRoomState
import com.caltemex.opentune.together.TogetherSessionState

internal class JoinAsGuestHandler(
    private val service: MusicService,
    private val displayName: String,
    private val resolved: TogetherOnlineResolveResponse,
    private val event: TogetherClientEvent.Welcome,
) {
    operator fun invoke() {
        // Ignore the welcome unless the join is still in progress.
        if (service.togetherSessionState.value !is TogetherSessionState.JoiningOnline) return
        // A blank name such as "  " falls back to the localized guest role label; otherwise the
        // trimmed name is used.
        val cleaned = displayName.trim().ifBlank { service.getString(R.string.together_role_guest) }
        // Every field after the settings starts empty, zero or false, except the last, which is
        // stamped with SystemClock.elapsedRealtime(), a monotonic clock.
        val roomState = TogetherRoomState(
            resolved.sessionId,
            service.togetherHostId,
            listOf(
                TogetherParticipant(
                    event.welcome.participantId,
                    cleaned,
                    false,
                    event.welcome.isPending,
                    true,
                ),
            ),
            event.welcome.settings,
            emptyList(),
            "",
            0,
            false,
            0L,
            0,
            false,
            SystemClock.elapsedRealtime(),
        )
        service.togetherSessionState.value = TogetherSessionState.Joined(
            TogetherRole.Guest,
            resolved.sessionId,
            event.welcome.participantId,
            roomState,
        )
    }
}
