/*
 * Defines the JSON messages of a room and encodes and decodes them with one shared Json. Each
 * message is a subtype of the sealed TogetherMessage, so one serializer covers every kind in both
 * directions.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Every frame of a room is one of these, told apart by its "type" (the @SerialName values).
 */
@Serializable
sealed interface TogetherMessage

/**
 * ignoreUnknownKeys lets a frame that carries extra fields still decode.
 */
internal val TogetherJson = Json { ignoreUnknownKeys = true }

internal fun encodeTogetherMessage(message: TogetherMessage) =
    TogetherJson.encodeToString(TogetherMessage.serializer(), message)

// Frames that are not a known message decode as null.
internal fun decodeTogetherMessage(text: String) =
    runCatching { TogetherJson.decodeFromString(TogetherMessage.serializer(), text) }.getOrNull()

/**
 * A guest's first frame; the server admits the guest only when sessionId matches its room.
 */
@Serializable
@SerialName("client_hello")
data class ClientHello(val sessionId: String, val displayName: String) : TogetherMessage

/**
 * participantId is the id the guest puts in its later requests; isPending stays true until the
 * host approves.
 */
@Serializable
@SerialName("welcome")
data class JoinWelcome(
    val sessionId: String,
    val participantId: String,
    val isPending: Boolean,
    val settings: TogetherRoomSettings,
) : TogetherMessage

@Serializable
@SerialName("heartbeat_pong")
data class HeartbeatPong(
    val sessionId: String,
    val pingId: Long,
    val clientElapsedRealtimeMs: Long,
    val serverElapsedRealtimeMs: Long,
) : TogetherMessage

/**
 * The server replaces participantId with the sender's own id before passing the request on.
 */
@Serializable
@SerialName("add_track_request")
data class AddTrackRequest(
    val sessionId: String,
    val participantId: String,
    val track: TogetherTrack,
) : TogetherMessage

@Serializable
sealed interface ControlAction {
    @Serializable
    @SerialName("play")
    data object Play : ControlAction

    @Serializable
    @SerialName("pause")
    data object Pause : ControlAction

    @Serializable
    @SerialName("seek")
    data class SeekTo(val positionMs: Long) : ControlAction

    @Serializable
    @SerialName("next")
    data object Next : ControlAction

    @Serializable
    @SerialName("previous")
    data object Previous : ControlAction
}
