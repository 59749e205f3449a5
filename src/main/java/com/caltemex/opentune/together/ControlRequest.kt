/*
 * Message carrying a participant's ControlAction for a session, serialized under the
 * control_request type tag.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("control_request")
data class ControlRequest(
    val sessionId: String,
    val participantId: String,
    val action: ControlAction,
) : TogetherMessage
