// Stand-in for the online listen-together server: creates sessions with a room code, resolves
// codes, and relays websocket frames between a session's host and its guests. Listens on 127.0.0.1
// only, at the port the system property together.relay.port gives (unset or 0: a free port).
// Every request must carry a non-blank bearer token.
package com.caltemex.opentune.together.relay

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class TogetherRelay {
    private class Session(val id: String, val code: String) {
        @Volatile
        var host: DefaultWebSocketServerSession? = null
        val guests = ConcurrentHashMap<String, DefaultWebSocketServerSession>()
    }

    private val sessions = ConcurrentHashMap<String, Session>()
    private var server: EmbeddedServer<*, *>? = null

    /** Starts the relay; returns its address (http://127.0.0.1:port). */
    fun start(): String {
        val address = InetAddress.getLoopbackAddress().hostAddress
        val server = embeddedServer(CIO, host = address, port = Integer.getInteger("together.relay.port", 0)) {
            install(WebSockets)
            routing {
                post("/v1/sessions") {
                    if (!call.authorized()) return@post call.respond(HttpStatusCode.Unauthorized)
                    val request = Json.parseToJsonElement(call.receiveText()).jsonObject
                    val session = Session(UUID.randomUUID().toString(), newCode())
                    sessions[session.id] = session
                    val body = buildJsonObject {
                        put("sessionId", session.id)
                        put("code", session.code)
                        put("settings", request["settings"] ?: JsonObject(emptyMap()))
                    }
                    call.respondText(body.toString(), ContentType.Application.Json, HttpStatusCode.Created)
                }
                get("/v1/sessions") {
                    if (!call.authorized()) return@get call.respond(HttpStatusCode.Unauthorized)
                    val code = call.request.queryParameters["code"].orEmpty()
                    val session = sessions.values.firstOrNull { it.code.equals(code, ignoreCase = true) }
                        ?: return@get call.respond(HttpStatusCode.NotFound)
                    call.respondText(buildJsonObject { put("sessionId", session.id) }.toString(), ContentType.Application.Json)
                }
                webSocket("/v1/sessions/{id}/host") {
                    val session = sessions[call.parameters["id"]]?.takeIf { call.authorized() && it.host == null }
                        ?: return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "No such session"))
                    session.host = this
                    try {
                        for (frame in incoming) {
                            val relayed = Json.parseToJsonElement((frame as? Frame.Text)?.readText() ?: continue).jsonObject
                            val guest = session.guests[relayed["connectionId"]?.jsonPrimitive?.contentOrNull] ?: continue
                            relayed["message"]?.jsonPrimitive?.contentOrNull?.let { guest.send(Frame.Text(it)) }
                            if (relayed["closed"]?.jsonPrimitive?.booleanOrNull == true) {
                                guest.close(CloseReason(CloseReason.Codes.GOING_AWAY, ""))
                            }
                        }
                    } finally {
                        // The host is gone: so is its session.
                        sessions.remove(session.id)
                        session.guests.values.forEach { runCatching { it.close(CloseReason(CloseReason.Codes.GOING_AWAY, "")) } }
                    }
                }
                webSocket("/v1/sessions/{id}/guest") {
                    val session = sessions[call.parameters["id"]]?.takeIf { call.authorized() }
                    val host = session?.host
                        ?: return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "No such session"))
                    val connectionId = UUID.randomUUID().toString()
                    session.guests[connectionId] = this
                    try {
                        for (frame in incoming) {
                            val text = (frame as? Frame.Text)?.readText() ?: continue
                            host.send(Frame.Text(buildJsonObject { put("connectionId", connectionId); put("message", text) }.toString()))
                        }
                    } finally {
                        session.guests.remove(connectionId)
                        runCatching {
                            host.send(Frame.Text(buildJsonObject { put("connectionId", connectionId); put("closed", true) }.toString()))
                        }
                    }
                }
            }
        }
        this.server = server
        server.start(wait = false)
        val port = runBlocking { server.engine.resolvedConnectors().first().port }
        return "http://$address:$port"
    }

    fun stop() {
        server?.stop(100, 500)
        server = null
    }

    private fun ApplicationCall.authorized() =
        request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.isNotBlank() == true

    // Six letters and digits that can't be mistaken for one another, unique among open sessions.
    private fun newCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = String(CharArray(6) { alphabet[Random.nextInt(alphabet.length)] })
            if (sessions.values.none { it.code == code }) return code
        }
    }
}
