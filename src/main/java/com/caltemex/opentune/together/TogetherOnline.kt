/*
 * Connects rooms to an online server. TogetherOnlineApi creates a session or resolves a room code
 * over HTTP. TogetherOnlineHost keeps one websocket to the relay, and every guest connection
 * arrives on it as TogetherRelayFrame values tagged with a connection id. For each new id the host
 * opens an unbounded channel and runs room.serve on it, so relayed guests go through the same code
 * as local ones. Replies and closes go back as relay frames with the same id.
 */
package com.caltemex.opentune.together

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

internal object TogetherHttp {
    /**
     * Created on first use and shared by TogetherClient, TogetherOnlineApi and TogetherOnlineHost;
     * WebSockets must be installed for webSocketSession to work.
     */
    val client by lazy { HttpClient(CIO) { install(WebSockets) } }
}

@Serializable
data class TogetherOnlineCreateSessionResponse(
    val sessionId: String,
    val code: String,
    val settings: TogetherRoomSettings,
)

@Serializable
data class TogetherOnlineResolveResponse(
    val sessionId: String,
)

@Serializable
internal data class TogetherOnlineCreateSessionRequest(
    val hostId: String,
    val hostName: String,
    val settings: TogetherRoomSettings,
)

// A frame between the host and the relay: a guest connection's message, or its end (closed).
@Serializable
internal data class TogetherRelayFrame(
    val connectionId: String,
    val message: String? = null,
    val closed: Boolean = false,
)

/**
 * The online server's HTTP side at baseUrl (http or https), every request carrying token.
 */
class TogetherOnlineApi(
    private val baseUrl: String,
    private val token: String,
) {
    suspend fun createSession(
        hostId: String,
        hostName: String,
        settings: TogetherRoomSettings,
    ): TogetherOnlineCreateSessionResponse {
        // Encoded with TogetherJson and sent as JSON text, since no content negotiation is
        // installed on the client.
        val body = TogetherJson.encodeToString(
            TogetherOnlineCreateSessionRequest.serializer(),
            TogetherOnlineCreateSessionRequest(hostId, hostName, settings),
        )
        val response = TogetherHttp.client.post("$baseUrl/v1/sessions") {
            bearerAuth(token)
            setBody(TextContent(body, ContentType.Application.Json))
        }
        // A non-success status throws from checkedText before any decoding.
        return TogetherJson.decodeFromString(TogetherOnlineCreateSessionResponse.serializer(), response.checkedText())
    }

    // The session of a room code, or null when no room has it.
    suspend fun resolve(code: String): TogetherOnlineResolveResponse? {
        val response = TogetherHttp.client.get("$baseUrl/v1/sessions") {
            bearerAuth(token)
            // The code is trimmed, so " AB12 " looks up "AB12".
            parameter("code", code.trim())
        }
        // 404 is the only status read as "no room"; any other failure throws.
        if (response.status == HttpStatusCode.NotFound) return null
        return TogetherJson.decodeFromString(TogetherOnlineResolveResponse.serializer(), response.checkedText())
    }

    private suspend fun HttpResponse.checkedText(): String {
        // check throws an IllegalStateException that names the status.
        check(status.isSuccess()) { "Server error: $status" }
        return bodyAsText()
    }
}

/**
 * Hosts room through the online relay: each guest connection the relay reports is served by the
 * room as a local guest's would be.
 */
class TogetherOnlineHost(
    private val room: TogetherServer,
    private val token: String,
) {
    /**
     * SupervisorJob keeps one guest's failing serve from cancelling the relay reader or the other
     * guests.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One channel of incoming messages per relayed connection id; closing a channel ends that
     * guest's serve.
     */
    private val connections = ConcurrentHashMap<String, Channel<String>>()

    @Volatile
    private var socket: DefaultClientWebSocketSession? = null

    /**
     * Set by close, so the reader's end is not reported as a failure.
     */
    @Volatile
    private var closing = false

    val events get() = room.events

    fun currentSettings() = room.currentSettings()

    fun currentParticipants() = room.currentParticipants()

    /**
     * Returns once the socket is open; the frames are read later in scope.
     */
    suspend fun connect(wsUrl: String) {
        val ws = TogetherHttp.client.webSocketSession(wsUrl) { bearerAuth(token) }
        socket = ws
        scope.launch {
            try {
                for (frame in ws.incoming) {
                    val text = (frame as? Frame.Text)?.readText() ?: continue
                    val relayed = runCatching { TogetherJson.decodeFromString(TogetherRelayFrame.serializer(), text) }
                        .getOrNull() ?: continue
                    if (relayed.closed) {
                        // Closing the channel ends the flow that room.serve collects, and serve's
                        // finally then removes the guest.
                        connections.remove(relayed.connectionId)?.close()
                    } else if (relayed.message != null) {
                        // The first message for an unknown id starts its serve; later messages
                        // queue on its channel.
                        connection(ws, relayed.connectionId).send(relayed.message)
                    }
                }
            } finally {
                // Any end of the reader that close did not cause, whether an error or the relay
                // hanging up, reaches the host as an Error event.
                if (!closing) room.fail("The online server closed the connection")
            }
        }
    }

    suspend fun close() {
        // closing must be set before the scope is cancelled, because the cancellation runs the
        // reader's finally.
        closing = true
        scope.cancel()
        runCatching { socket?.close() }
    }

    private fun connection(ws: DefaultClientWebSocketSession, id: String) = connections.getOrPut(id) {
        // UNLIMITED lets the reader hand off a message without waiting on a slow guest.
        Channel<String>(Channel.UNLIMITED).also { frames ->
            scope.launch {
                // The room's close drops the channel here and tells the relay to close that
                // connection; a later message with the same id starts a new serve.
                room.serve(
                    frames.consumeAsFlow(),
                    send = { ws.sendFrame(TogetherRelayFrame(id, message = it)) },
                    close = {
                        connections.remove(id)?.close()
                        ws.sendFrame(TogetherRelayFrame(id, closed = true))
                    },
                )
            }
        }
    }

    private suspend fun DefaultClientWebSocketSession.sendFrame(frame: TogetherRelayFrame) =
        send(Frame.Text(TogetherJson.encodeToString(TogetherRelayFrame.serializer(), frame)))
}
