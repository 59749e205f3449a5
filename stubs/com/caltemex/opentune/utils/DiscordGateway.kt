// Stands in for Discord's gateway, which a user signs in to with their token and which shows the
// user's presence (the activity a client sets) to others. An HTTP server on 127.0.0.1 (port: system
// property discord.port, default any free port; see StandInServer). A token is taken when its first
// dot-separated part is the user's name in base64 and two more parts follow, as in Discord's tokens;
// it keeps each user's last presence, which it tells back.
package com.caltemex.opentune.utils

import java.util.Base64

object DiscordGateway {
    private val presences = HashMap<String, Map<String, String>>()

    private val server = StandInServer("discord.port") { path, form ->
        val user = userOf(form["token"].orEmpty()) ?: return@StandInServer refused("401: Unauthorized")
        val activity = form - "token"
        when (path) {
            "/presence" -> if (activity.isEmpty()) presences.remove(user) else presences[user] = activity
        }
        200 to mapOf("username" to user)
    }

    private fun userOf(token: String): String? {
        val parts = token.trim().split('.')
        if (parts.size != 3 || parts.any(String::isBlank)) return null
        return runCatching { String(Base64.getUrlDecoder().decode(parts[0])) }.getOrNull()
            ?.takeIf { name -> name.isNotBlank() && name.all { it.isLetterOrDigit() || it in "._-" } }
    }

    // The name of the user the token signs in, or a failure for a token the gateway refuses.
    suspend fun user(token: String): Result<String> = server.post("/user", mapOf("token" to token)).map { it.getValue("username") }

    // Sets the user's presence to the activity's fields; an empty activity clears it.
    suspend fun setPresence(token: String, activity: Map<String, String>): Result<Unit> =
        server.post("/presence", activity + ("token" to token)).map { }

    // What the gateway last got as the presence of the token's user (null: none or cleared).
    fun lastPresence(token: String): Map<String, String>? = synchronized(server) { userOf(token)?.let(presences::get) }
}
