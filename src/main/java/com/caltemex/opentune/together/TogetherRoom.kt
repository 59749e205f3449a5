/*
 * Holds the data a room shares between host and guests: settings, participants, tracks and the
 * full playback state, all serializable for the wire. Also holds the address of a local room and
 * the app's view of the session.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.Serializable

/**
 * Every permission is off unless the host turns it on.
 */
@Serializable
data class TogetherRoomSettings(
    val requireApproval: Boolean = false,
    val allowGuestsToAddTracks: Boolean = false,
    val allowGuestsToControlPlayback: Boolean = false,
)

@Serializable
data class TogetherParticipant(
    val id: String,
    val name: String,
    val isHost: Boolean,
    val isPending: Boolean,
    val isConnected: Boolean,
)

@Serializable
data class TogetherTrack(
    val id: String,
    val title: String,
    val artist: String? = null,
)

/**
 * The host's playback as of sentAtElapsedRealtimeMs (the host's elapsedRealtime clock): a guest
 * adds the time since then to positionMs while playing.
 */
@Serializable
data class TogetherRoomState(
    val sessionId: String,
    val hostId: String,
    val participants: List<TogetherParticipant>,
    val settings: TogetherRoomSettings,
    val queue: List<TogetherTrack>,
    val currentMediaId: String,
    val currentIndex: Int,
    val isPlaying: Boolean,
    val positionMs: Long,
    val repeatMode: Int,
    val shuffleEnabled: Boolean,
    val sentAtElapsedRealtimeMs: Long,
)

enum class TogetherRole {
    Host,
    Guest,
}

// A room on the local network: the host's IPv4 address, the server's port and the session.
data class TogetherJoinInfo(
    val host: String,
    val port: Int,
    val sessionId: String,
) {
    val wsUrl get() = "ws://$host:$port${TogetherServer.PATH}"
}

/**
 * Idle, hosting locally or online, joining, joined, or failed. HostingOnline carries the code
 * guests type in place of a network address.
 */
sealed interface TogetherSessionState {
    data object Idle : TogetherSessionState

    data class Hosting(
        val joinInfo: TogetherJoinInfo,
        val settings: TogetherRoomSettings,
        val roomState: TogetherRoomState?,
    ) : TogetherSessionState

    data class HostingOnline(
        val sessionId: String,
        val code: String,
        val settings: TogetherRoomSettings,
        val roomState: TogetherRoomState?,
    ) : TogetherSessionState

    data object Joining : TogetherSessionState

    data object JoiningOnline : TogetherSessionState

    /**
     * role and participantId describe this device in the room; roomState is required here, unlike
     * while hosting.
     */
    data class Joined(
        val role: TogetherRole,
        val sessionId: String,
        val participantId: String,
        val roomState: TogetherRoomState,
    ) : TogetherSessionState

    data class Error(
        val message: String,
        val isHost: Boolean,
    ) : TogetherSessionState
}
