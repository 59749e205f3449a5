/*
 * Wraps a complete TogetherRoomState as a TogetherMessage with the serial name room_state.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("room_state")
data class RoomStateMessage(
    val state: TogetherRoomState,
) : TogetherMessage
