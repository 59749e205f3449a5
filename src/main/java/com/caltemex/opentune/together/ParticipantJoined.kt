/*
 * Message announcing that a participant was added to a session; it carries the full participant
 * record and is tagged "participant_joined".
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("participant_joined")
data class ParticipantJoined(
    val sessionId: String,
    val participant: TogetherParticipant
) : TogetherMessage
