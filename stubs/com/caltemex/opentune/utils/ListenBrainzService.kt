// Stands in for ListenBrainz, the open listening-history service that takes a user's listens with
// their user token. An HTTP server on 127.0.0.1 (port: system property listenbrainz.port, default any
// free port; see StandInServer). A token is taken when it is shaped as ListenBrainz's (a UUID); its user
// is named by the token's first group. It keeps each user's listens, which it tells back.
package com.caltemex.opentune.utils

import java.util.UUID

object ListenBrainzService {
    data class Listen(val artist: String, val track: String, val release: String?, val listenedAt: Long)

    private val listens = HashMap<String, MutableList<Listen>>()

    private val server = StandInServer("listenbrainz.port") { path, form ->
        val user = userOf(form["token"].orEmpty()) ?: return@StandInServer refused("Invalid authorization token.")
        if (path == "/1/submit-listens") {
            val artist = form["artist_name"].orEmpty()
            val track = form["track_name"].orEmpty()
            if (artist.isBlank() || track.isBlank()) return@StandInServer 400 to mapOf("message" to "Listen needs an artist and a track")
            listens.getOrPut(user) { mutableListOf() } +=
                Listen(artist, track, form["release_name"], form["listened_at"]?.toLongOrNull() ?: 0)
        }
        200 to mapOf("status" to "ok", "user_name" to user)
    }

    private fun userOf(token: String) = runCatching { UUID.fromString(token.trim()) }.getOrNull()
        ?.takeIf { it.toString() == token.trim().lowercase() }?.let { "user-" + token.trim().substringBefore('-') }

    // Submits one single listen (listened_at in seconds since the epoch).
    suspend fun submitListen(token: String, artist: String, track: String, release: String?, listenedAt: Long): Result<Unit> =
        server.post(
            "/1/submit-listens",
            mapOf("token" to token, "artist_name" to artist, "track_name" to track, "listened_at" to "$listenedAt") +
                listOfNotNull(release?.let { "release_name" to it }),
        ).map { }

    // The listens that the token's user submitted, oldest first.
    fun listens(token: String): List<Listen> = synchronized(server) { userOf(token)?.let(listens::get)?.toList().orEmpty() }
}
