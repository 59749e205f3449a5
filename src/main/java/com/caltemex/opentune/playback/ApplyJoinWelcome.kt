/*
 * Turns a welcome event received while joining a together session into the joined guest state,
 * building a room state that starts with this participant alone.
 */
package com.caltemex.opentune.playback

import android.os.SystemClock
import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherClientEvent
import com.caltemex.opentune.together.TogetherJoinInfo
import com.caltemex.opentune.together.TogetherParticipant
import com.caltemex.opentune.together.TogetherRole
import com.caltemex.opentune.together.TogetherRoomState
import com.caltemex.opentune.together.TogetherSessionState

internal fun MusicService.applyJoinWelcome(
    displayName: String,
    joinInfo: TogetherJoinInfo,
    event: TogetherClientEvent,
) {
    // A welcome that arrives once the session has left the Joining state, such as after cancelling
    // or an earlier welcome, changes nothing.
    if (togetherSessionState.value !is TogetherSessionState.Joining) return
    // A blank or whitespace-only name falls back to the localized guest label.
    val name = displayName
        .trim()
        .ifBlank { getString(R.string.together_role_guest) }
    // Callers must pass a Welcome event, because any other event type fails this cast.
    val welcome = (event as TogetherClientEvent.Welcome).welcome
    // The room lists only this guest with the welcome's settings, leaves the remaining fields
    // empty, zero or false, and stamps the elapsed-realtime clock.
    togetherSessionState.value = TogetherSessionState.Joined(
        TogetherRole.Guest,
        joinInfo.sessionId,
        welcome.participantId,
        TogetherRoomState(
            joinInfo.sessionId,
            togetherHostId,
            listOf(
                TogetherParticipant(
                    welcome.participantId,
                    name,
                    false,
                    welcome.isPending,
                    true,
                ),
            ),
            welcome.settings,
            emptyList(),
            "",
            0,
            false,
            0L,
            0,
            false,
            SystemClock.elapsedRealtime(),
        ),
    )
}
