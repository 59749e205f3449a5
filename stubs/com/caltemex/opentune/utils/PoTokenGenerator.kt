// Stands in for the PO-token generator: the real one runs YouTube's attestation script (from the
// source URL) in a browser engine to mint a proof-of-origin token for a client bound to a visitor's
// data or a session. An HTTP server on 127.0.0.1 (port: system property potoken.port, default any free
// port; see StandInServer) that mints each token from the client, the binding, the source and a count
// of the tokens it minted, and can tell whether it minted a token.
package com.caltemex.opentune.utils

import java.security.MessageDigest
import java.util.Base64

object PoTokenGenerator {
    private val minted = HashSet<String>()

    private val server = StandInServer("potoken.port") { _, form ->
        val client = form["client"].orEmpty()
        val binding = form["binding"].orEmpty()
        val source = form["source"].orEmpty()
        if (client.isBlank() || binding.isBlank()) return@StandInServer 400 to mapOf("message" to "A client and a binding are needed")
        if (source.isNotBlank() && !source.startsWith("https://") && !source.startsWith("http://")) {
            return@StandInServer 400 to mapOf("message" to "Invalid source URL")
        }
        val digest = MessageDigest.getInstance("SHA-256").digest("$client|$binding|$source|${minted.size}".toByteArray())
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(digest + binding.toByteArray().take(16))
        minted += token
        200 to mapOf("poToken" to token)
    }

    // A new token for the client, bound to the visitor data or session id given; source, the script's URL (blank: the default).
    suspend fun generate(client: String, binding: String, source: String): Result<String> =
        server.post("/generate", mapOf("client" to client, "binding" to binding, "source" to source)).map { it.getValue("poToken") }

    fun isMinted(token: String): Boolean = synchronized(server) { token in minted }
}
