/*
 * A closed set of events a together server can report; a when over TogetherServerEvent without
 * else must handle all six cases.
 */
package com.caltemex.opentune.together

sealed interface TogetherServerEvent {
    data class ParticipantJoined(
        val participant: TogetherParticipant,
    ) : TogetherServerEvent

    data class ParticipantLeft(
        val participantId: String,
        val reason: String?,
    ) : TogetherServerEvent

    data class AddTrackRequested(
        val request: AddTrackRequest,
    ) : TogetherServerEvent

    data class ControlRequested(
        val request: ControlRequest,
    ) : TogetherServerEvent

    data class JoinRequested(
        val participant: TogetherParticipant,
    ) : TogetherServerEvent

    /**
     * throwable defaults to null, so an error can carry just a message.
     */
    data class Error(
        val message: String,
        val throwable: Throwable? = null,
    ) : TogetherServerEvent
}
