/*
 * Message naming a participant to remove from a session; "kick" tags its type, and the reason may
 * be left out.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kick")
data class KickParticipant(
    val sessionId: String,
    val participantId: String,
    val reason: String? = null
) : TogetherMessage
