/*
 * Message that a participant left a session, tagged "participant_left"; it carries only the
 * participant's id, and the reason is null when absent.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("participant_left")
data class ParticipantLeft(
    val sessionId: String,
    val participantId: String,
    val reason: String? = null
) : TogetherMessage
