/*
 * Message reporting a participant leaving a session, serialized under the client_leave type tag.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("client_leave")
data class ClientLeave(val sessionId: String, val participantId: String) : TogetherMessage
