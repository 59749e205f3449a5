/*
 * Keeps one room's guest list and relays between the host and its guests. Each connection, local
 * or relayed, goes through serve. A matching ClientHello admits a Client whose send and close wrap
 * that connection's transport; later messages are answered or passed to the host as
 * TogetherServerEvent values, and the connection's end removes the guest. The host drives the room
 * with approve, kick and broadcastRoomState, and guests awaiting approval get only their welcome,
 * pongs and errors. start and stop run the embedded server for local guests, and stop waits
 * briefly for their sockets to close.
 */
package com.caltemex.opentune.together

import android.os.SystemClock
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A room: its guests, its settings and the host's last room state. Guests reach it through the
 * websocket server started by start (local network) or through TogetherOnlineHost (online relay).
 */
class TogetherServer(
    val sessionId: String,
    private val host: TogetherParticipant,
    private val settings: TogetherRoomSettings,
    // The name of a guest that gives a blank one.
    private val guestName: String,
) {
    /**
     * A guest as the room sees it; send and close reach it over whatever transport serve was
     * given.
     */
    class Client(
        val participantId: String,
        val name: String,
        internal val send: suspend (TogetherMessage) -> Unit,
        internal val close: suspend () -> Unit,
    ) {
        /**
         * Set from settings on admit and cleared by approve; while it is set the guest gets no
         * broadcasts and its requests are refused.
         */
        @Volatile
        var isPending = false
            internal set

        /**
         * Always a connected non-host, because a guest leaves the list as soon as it disconnects.
         */
        fun toParticipant() = TogetherParticipant(participantId, name, false, isPending, true)
    }

    /**
     * Copy-on-write, so broadcast iterates a snapshot while guests join and leave on other
     * coroutines.
     */
    private val clients = CopyOnWriteArrayList<Client>()
    /**
     * Unbounded, so trySend never fails for lack of space while the channel is open.
     */
    private val eventChannel = Channel<TogetherServerEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to one collector only.
     */
    val events: Flow<TogetherServerEvent> = eventChannel.receiveAsFlow()

    /**
     * The host's last broadcast state. It is null until broadcastRoomState first runs, and until
     * then new guests get no state.
     */
    @Volatile
    private var roomState: TogetherRoomState? = null
    private var engine: EmbeddedServer<*, *>? = null
    /**
     * Counts local websocket sessions still inside handleClient; stop waits for it to reach zero.
     */
    private val openSessions = MutableStateFlow(0)

    fun currentSettings() = settings

    /**
     * The host always comes first, then every guest, pending ones included, in
     * ClientNameComparator order.
     */
    fun currentParticipants() = listOf(host) + clients.sortedWith(ClientNameComparator()).map(Client::toParticipant)

    /**
     * The stored state, with participants and settings replaced by the room's own, so guests see
     * the room's list and not the host's.
     */
    fun currentRoomState() = roomState?.copy(participants = currentParticipants(), settings = settings)

    /**
     * Listens on every interface of this device at port (0: a free one); returns the port.
     */
    suspend fun start(port: Int): Int {
        // Made outside any coroutine scope: made inside one, the server would run as its child.
        val server = embeddedServer(CIO, port = port) {
            install(WebSockets)
            routing { webSocket(PATH) { handleSession(this) } }
        }
        engine = server
        return withContext(Dispatchers.IO) {
            // wait = false returns at once instead of blocking until the server stops.
            server.start(wait = false)
            // The resolved connector gives the real port, so start(0) returns the port that was
            // actually chosen.
            server.engine.resolvedConnectors().first().port
        }
    }

    suspend fun stop() = withContext(Dispatchers.IO) {
        val connected = clients.toList()
        // Clearing the list first makes each guest's later remove a no-op, so stopping raises no
        // ParticipantLeft events or broadcasts.
        clients.clear()
        connected.forEach { runCatching { it.close() } }
        // Guests get the close before the server goes: they can tell the host left from a lost connection.
        withTimeoutOrNull(1_000) { openSessions.first { it == 0 } }
        // Grace period 100 ms, hard limit 500 ms.
        engine?.stop(100, 500)
        engine = null
    }

    suspend fun handleClient(session: DefaultWebSocketServerSession) {
        openSessions.update { it + 1 }
        try {
            // Only text frames reach serve. close uses GOING_AWAY, which TogetherClient reports as
            // HostLeft.
            serve(
                session.incoming.consumeAsFlow().filterIsInstance<Frame.Text>().map { it.readText() },
                send = { session.send(Frame.Text(it)) },
                close = { session.close(CloseReason(CloseReason.Codes.GOING_AWAY, "")) },
            )
        } finally {
            // Decremented in finally, so stop's wait can end even when a session fails.
            openSessions.update { it - 1 }
        }
    }

    /**
     * One guest's connection: a hello for this session first, then its requests until it leaves,
     * is kicked or the connection ends.
     */
    internal suspend fun serve(
        frames: Flow<String>,
        send: suspend (String) -> Unit,
        close: suspend () -> Unit,
    ) {
        // Stays null until a hello for this session arrives; messages before that are ignored.
        var client: Client? = null
        try {
            // Frames that do not decode are dropped by mapNotNull before the collector runs.
            frames.mapNotNull(::decodeTogetherMessage).collect { message ->
                val current = client
                if (current != null) {
                    receive(current, message)
                } else if (message is ClientHello) {
                    // A hello with the wrong session leaves client null.
                    client = admit(message, { send(encodeTogetherMessage(it)) }, close)
                }
            }
        } finally {
            // Runs on every end of the connection; after a kick or a leave the guest is already
            // gone, and remove does nothing.
            client?.let { remove(it, "disconnected") }
        }
    }

    suspend fun approve(participantId: String) {
        // Only a pending guest can be approved; unknown ids and already approved guests are
        // ignored.
        val client = clients.firstOrNull { it.participantId == participantId && it.isPending } ?: return
        client.isPending = false
        admitted(client)
    }

    suspend fun kick(participantId: String, reason: String?) {
        val client = clients.firstOrNull { it.participantId == participantId } ?: return
        // The kick goes out before the close, so the guest learns why it was removed; a failed
        // send does not stop the removal.
        runCatching { client.send(KickParticipant(sessionId, participantId, reason)) }
        // Removing before closing makes serve's later remove a no-op, so the event and broadcast
        // carry this reason, or "kicked" when none is given.
        remove(client, reason ?: "kicked")
        runCatching { client.close() }
    }

    /**
     * Sends state, with the room's participants and settings, to the admitted guests; returns what
     * was sent.
     */
    suspend fun broadcastRoomState(state: TogetherRoomState): TogetherRoomState {
        // Stored first, so guests admitted later receive it through admitted.
        roomState = state
        val current = currentRoomState() ?: state
        // Guests awaiting approval are left out.
        broadcast(RoomStateMessage(current))
        return current
    }

    /**
     * Reaches the host as an Error event.
     */
    internal fun fail(message: String) {
        eventChannel.trySend(TogetherServerEvent.Error(message))
    }

    private suspend fun admit(
        hello: ClientHello,
        send: suspend (TogetherMessage) -> Unit,
        close: suspend () -> Unit,
    ): Client? {
        if (hello.sessionId != sessionId) {
            // The error echoes the session the guest asked for; the connection is then closed and
            // no Client is made.
            send(ServerError(hello.sessionId, "Session not found", SESSION_NOT_FOUND))
            close()
            return null
        }
        // The name is trimmed and a blank one replaced: " DJ " becomes "DJ", and "   " becomes
        // guestName.
        val client = Client(UUID.randomUUID().toString(), hello.displayName.trim().ifBlank { guestName }, send, close)
        client.isPending = settings.requireApproval
        clients += client
        // The welcome goes first, so the guest has its participantId before any room state or join
        // notice arrives.
        send(JoinWelcome(sessionId, client.participantId, client.isPending, settings))
        if (client.isPending) {
            // Only the host hears about a pending guest; the other guests learn of it after
            // approve.
            eventChannel.trySend(TogetherServerEvent.JoinRequested(client.toParticipant()))
        } else {
            admitted(client)
        }
        return client
    }

    private suspend fun admitted(client: Client) {
        // The host gets an event, the other admitted guests get a ParticipantJoined, and the new
        // guest gets the current state if the host has broadcast one.
        eventChannel.trySend(TogetherServerEvent.ParticipantJoined(client.toParticipant()))
        broadcast(ParticipantJoined(sessionId, client.toParticipant()), except = client)
        currentRoomState()?.let { client.send(RoomStateMessage(it)) }
    }

    private suspend fun receive(client: Client, message: TogetherMessage) {
        when (message) {
            is HeartbeatPing -> client.send(
                HeartbeatPong(sessionId, message.pingId, message.clientElapsedRealtimeMs, SystemClock.elapsedRealtime()),
            )
            is ControlRequest -> if (!client.isPending && settings.allowGuestsToControlPlayback) {
                // participantId is replaced by the sender's own id, so a guest cannot act in
                // another guest's name.
                eventChannel.trySend(TogetherServerEvent.ControlRequested(message.copy(participantId = client.participantId)))
            } else {
                // TogetherClient turns this code into NotAllowed.
                client.send(ServerError(sessionId, "Not allowed", NOT_ALLOWED))
            }
            is AddTrackRequest -> if (!client.isPending && settings.allowGuestsToAddTracks) {
                eventChannel.trySend(TogetherServerEvent.AddTrackRequested(message.copy(participantId = client.participantId)))
            } else {
                client.send(ServerError(sessionId, "Not allowed", NOT_ALLOWED))
            }
            is ClientLeave -> {
                // Removed with reason "left" before the close, so serve's own remove finds
                // nothing.
                remove(client, "left")
                client.close()
            }
            else -> Unit
        }
    }

    private suspend fun remove(client: Client, reason: String) {
        // remove returns false for a guest that is already gone, so each departure is reported
        // once.
        if (!clients.remove(client)) return
        eventChannel.trySend(TogetherServerEvent.ParticipantLeft(client.participantId, reason))
        // A pending guest was never announced, so its leaving is not broadcast either.
        if (!client.isPending) broadcast(ParticipantLeft(sessionId, client.participantId, reason))
    }

    private suspend fun broadcast(message: TogetherMessage, except: Client? = null) {
        // A failing send to one guest does not stop the others; that guest's own connection end
        // removes it.
        clients.filter { !it.isPending && it != except }.forEach { runCatching { it.send(message) } }
    }

    companion object {
        const val PATH = "/together"
        const val NOT_ALLOWED = "not_allowed"
        const val SESSION_NOT_FOUND = "session_not_found"
    }
}
