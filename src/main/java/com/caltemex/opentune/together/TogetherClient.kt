/*
 * Runs a guest's side of a room over one websocket. events opens the connection, sends the hello,
 * pings the host every HEARTBEAT_MS and turns each decoded frame into a TogetherClientEvent. The
 * welcome's participantId, the open session and the clock offset live in volatile fields, so
 * control, addTrack and leave can read them from other coroutines. control and addTrack do nothing
 * until the welcome has arrived. leave marks the end as wanted, so the flow then emits no closing
 * event.
 */
package com.caltemex.opentune.together

import android.os.SystemClock
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

sealed interface TogetherClientEvent {
    data class Welcome(val welcome: JoinWelcome) : TogetherClientEvent

    data class RoomState(val state: TogetherRoomState) : TogetherClientEvent

    data class ParticipantJoined(val participant: TogetherParticipant) : TogetherClientEvent

    data class ParticipantLeft(val participantId: String) : TogetherClientEvent

    data class Kicked(val reason: String?) : TogetherClientEvent

    data object HostLeft : TogetherClientEvent

    data object TimedOut : TogetherClientEvent

    data object NotAllowed : TogetherClientEvent

    data class ServerIssue(val message: String) : TogetherClientEvent

    data class Error(val message: String) : TogetherClientEvent
}

/**
 * A guest's connection to a room. token, when given, is sent as the bearer of the connection.
 */
class TogetherClient(
    private val sessionId: String,
    private val displayName: String,
    private val token: String? = null,
) {
    /**
     * Set by events once the socket is open. control, addTrack and leave send through it; if leave
     * runs before then, it only sets leaving.
     */
    @Volatile
    private var session: DefaultClientWebSocketSession? = null

    @Volatile
    private var participantId: String? = null

    /**
     * The newest pingId the host has answered; the heartbeat compares it with the last ping it
     * sent.
     */
    @Volatile
    private var lastPongId = 0L

    /**
     * Set by leave, so the connection end that leave causes is not reported as HostLeft or Error.
     */
    @Volatile
    private var leaving = false

    // The host's elapsedRealtime minus this device's, estimated from the heartbeat.
    @Volatile
    var clockOffsetMs = 0L
        private set

    /**
     * Connects, says hello, and emits what the room sends until the connection ends.
     */
    fun events(wsUrl: String): Flow<TogetherClientEvent> = channelFlow {
        // When token is set it goes in the bearer header; the hello is the first frame sent,
        // because the server ignores everything until a matching hello arrives.
        val ws = TogetherHttp.client.webSocketSession(wsUrl) { token?.let { bearerAuth(it) } }
        session = ws
        ws.sendMessage(ClientHello(sessionId, displayName))
        val heartbeat = launch {
            var pingId = 0L
            while (true) {
                delay(HEARTBEAT_MS)
                // Three unanswered pings end the connection. With no pong at all, pings 1 to 3 go
                // out at 5, 10 and 15 s, and the check at 20 s finds 3 - 0 >= 3. It then emits
                // TimedOut and cancels the session, which also ends the frame loop below.
                if (pingId - lastPongId >= MISSED_HEARTBEATS) {
                    send(TogetherClientEvent.TimedOut)
                    ws.cancel()
                    break
                }
                ws.sendMessage(HeartbeatPing(sessionId, ++pingId, SystemClock.elapsedRealtime()))
            }
        }
        for (frame in ws.incoming) {
            // Binary frames, and text that is no known message, are skipped.
            val message = (frame as? Frame.Text)?.let { decodeTogetherMessage(it.readText()) } ?: continue
            when (message) {
                is JoinWelcome -> {
                    // Kept for control, addTrack and leave, and used to tell a kick of this guest
                    // from a kick of someone else.
                    participantId = message.participantId
                    send(TogetherClientEvent.Welcome(message))
                }
                is RoomStateMessage -> send(TogetherClientEvent.RoomState(message.state))
                is ParticipantJoined -> send(TogetherClientEvent.ParticipantJoined(message.participant))
                is ParticipantLeft -> send(TogetherClientEvent.ParticipantLeft(message.participantId))
                is KickParticipant -> if (message.participantId == participantId) send(TogetherClientEvent.Kicked(message.reason))
                is ServerError -> send(
                    if (message.code == TogetherServer.NOT_ALLOWED) {
                        // The room sends this code when a control or add-track request is refused
                        // under its settings or while the guest awaits approval.
                        TogetherClientEvent.NotAllowed
                    } else {
                        TogetherClientEvent.ServerIssue(message.message)
                    },
                )
                is HeartbeatPong -> {
                    // Example: a ping sent at 1 000 ms is answered with host time 50 000, and the
                    // pong is read at 1 200 ms; the midpoint is 1 100, so the offset is 48 900.
                    lastPongId = message.pingId
                    // The host's clock read halfway between the ping and its answer.
                    clockOffsetMs = message.serverElapsedRealtimeMs -
                        (message.clientElapsedRealtimeMs + SystemClock.elapsedRealtime()) / 2
                }
                else -> Unit
            }
        }
        // The frame loop ends when the connection closes, times out or is left, and the heartbeat
        // has to stop with it.
        heartbeat.cancel()
        if (!leaving) {
            // closeReason may fail or be null when the connection broke instead of closing; that
            // case becomes the generic error.
            val reason = runCatching { ws.closeReason.await() }.getOrNull()
            send(
                if (reason?.knownReason == CloseReason.Codes.GOING_AWAY) {
                    TogetherClientEvent.HostLeft
                } else {
                    TogetherClientEvent.Error(reason?.message?.ifBlank { null } ?: "Connection closed")
                },
            )
        }
    }

    suspend fun control(action: ControlAction) {
        // Before the welcome there is no participant id, and the request is dropped without
        // notice.
        val id = participantId ?: return
        session?.sendMessage(ControlRequest(sessionId, id, action))
    }

    suspend fun addTrack(track: TogetherTrack) {
        val id = participantId ?: return
        session?.sendMessage(AddTrackRequest(sessionId, id, track))
    }

    suspend fun leave() {
        // leaving is set before anything is sent, so the close that follows ends events without a
        // HostLeft or Error.
        leaving = true
        val ws = session ?: return
        // Send and close failures are swallowed, because the connection may already be gone.
        runCatching {
            participantId?.let { ws.sendMessage(ClientLeave(sessionId, it)) }
            ws.close()
        }
    }

    private suspend fun DefaultClientWebSocketSession.sendMessage(message: TogetherMessage) =
        send(Frame.Text(encodeTogetherMessage(message)))

    private companion object {
        const val HEARTBEAT_MS = 5_000L
        const val MISSED_HEARTBEATS = 3
    }
}
