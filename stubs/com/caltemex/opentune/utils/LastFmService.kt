// Stands in for Last.fm's web service (its auth, track.scrobble and track.updateNowPlaying calls). An
// HTTP server on 127.0.0.1 (port: system property lastfm.port, default any free port; see
// StandInServer). Every call needs an API key and a secret; it signs in any user name with a password,
// answering with a session key made from them, and keeps each session's scrobbles and its track now
// playing, which it tells back. No real accounts.
package com.caltemex.opentune.utils

import java.security.MessageDigest

object LastFmService {
    data class Scrobble(val artist: String, val track: String, val album: String?, val timestamp: Long)

    private val sessions = HashMap<String, String>()
    private val scrobbles = HashMap<String, MutableList<Scrobble>>()
    private val nowPlaying = HashMap<String, String>()

    private val server = StandInServer("lastfm.port") { _, form ->
        if (form["api_key"].isNullOrBlank() || form["api_sig"].isNullOrBlank()) {
            return@StandInServer 403 to mapOf("message" to "Invalid API key")
        }
        if (form["method"] == "auth.getMobileSession") {
            val user = form["username"].orEmpty()
            if (user.isBlank() || form["password"].isNullOrBlank()) return@StandInServer refused("Invalid username or password")
            val key = digest(user + "\n" + form["password"]).take(32)
            sessions[key] = user
            return@StandInServer 200 to mapOf("name" to user, "key" to key)
        }
        val user = sessions[form["sk"]] ?: return@StandInServer refused("Invalid session key")
        when (form["method"]) {
            "track.scrobble" -> scrobbles.getOrPut(user) { mutableListOf() } += Scrobble(
                form["artist"].orEmpty(), form["track"].orEmpty(), form["album"], form["timestamp"]?.toLongOrNull() ?: 0,
            )
            "track.updateNowPlaying" -> nowPlaying[user] = form["track"].orEmpty()
            else -> return@StandInServer 400 to mapOf("message" to "Invalid method")
        }
        200 to mapOf("name" to user)
    }

    private fun digest(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    // Calls are signed as Last.fm's are: the MD5 of the sorted parameters and the secret.
    private suspend fun call(apiKey: String, secret: String, params: Map<String, String>) =
        (params + ("api_key" to apiKey)).let { signed ->
            val sig = digest(signed.toSortedMap().entries.joinToString("") { it.key + it.value } + secret)
            server.post("/2.0/", signed + ("api_sig" to sig))
        }

    // The session key of a user name and password.
    suspend fun getMobileSession(apiKey: String, secret: String, username: String, password: String): Result<String> =
        call(apiKey, secret, mapOf("method" to "auth.getMobileSession", "username" to username, "password" to password))
            .map { it.getValue("key") }

    suspend fun scrobble(apiKey: String, secret: String, sessionKey: String, artist: String, track: String, album: String?, timestamp: Long) =
        call(
            apiKey, secret,
            mapOf("method" to "track.scrobble", "sk" to sessionKey, "artist" to artist, "track" to track, "timestamp" to "$timestamp") +
                listOfNotNull(album?.let { "album" to it }),
        ).map { }

    suspend fun updateNowPlaying(apiKey: String, secret: String, sessionKey: String, artist: String, track: String) =
        call(apiKey, secret, mapOf("method" to "track.updateNowPlaying", "sk" to sessionKey, "artist" to artist, "track" to track)).map { }

    // The scrobbles of the user name, oldest first, and the track it last said was playing.
    fun scrobbles(username: String): List<Scrobble> = synchronized(server) { scrobbles[username]?.toList().orEmpty() }

    fun nowPlaying(username: String): String? = synchronized(server) { nowPlaying[username] }
}
