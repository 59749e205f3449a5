package com.caltemex.opentune.utils

import com.caltemex.opentune.BuildConfig

/**
 * Last.fm, called with this build's API key and secret. A build without them (blank in BuildConfig)
 * reaches nothing: sign-in fails and scrobbles are not sent.
 */
object LastFM {
    private val apiKey = BuildConfig.LASTFM_API_KEY
    private val secret = BuildConfig.LASTFM_SECRET
    private val notConfigured = IllegalStateException("This build has no Last.fm API key")

    private inline fun <T> configured(call: () -> Result<T>): Result<T> =
        if (apiKey.isBlank() || secret.isBlank()) Result.failure(notConfigured) else call()

    // The session key of the user's name and password.
    suspend fun getMobileSession(username: String, password: String) =
        configured { LastFmService.getMobileSession(apiKey, secret, username, password) }

    suspend fun scrobble(sessionKey: String, artist: String, track: String, album: String?, timestamp: Long) =
        configured { LastFmService.scrobble(apiKey, secret, sessionKey, artist, track, album, timestamp) }

    suspend fun updateNowPlaying(sessionKey: String, artist: String, track: String) =
        configured { LastFmService.updateNowPlaying(apiKey, secret, sessionKey, artist, track) }
}
