/*
 * Session heartbeat message holding a numeric ping id and client millisecond timestamp, tagged
 * heartbeat_ping.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("heartbeat_ping")
data class HeartbeatPing(
    val sessionId: String,
    val pingId: Long,
    val clientElapsedRealtimeMs: Long,
) : TogetherMessage
