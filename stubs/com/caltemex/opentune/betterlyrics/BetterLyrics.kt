// Stand-in for the lyrics providers' servers: an HTTP server on 127.0.0.1 only (port: system
// property lyrics.port; unset or 0, a free port) that has lyrics for the YouTube stand-in's catalog
// songs and for no other. Its lines are made from the song's title; a Lumen Drift song has synced
// lyrics with word timings, a Harbor Lights song synced lines, a Vela Quartet song plain lyrics.
// Lines are spread over the duration the request gives, else half a second each.
package com.caltemex.opentune.betterlyrics

import com.caltemex.opentune.betterlyrics.models.Line
import com.caltemex.opentune.betterlyrics.models.LyricsResponse
import com.caltemex.opentune.betterlyrics.models.Word
import com.caltemex.opentune.innertube.Catalog
import com.caltemex.opentune.innertube.models.SongItem
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object BetterLyrics {
    private val verses = listOf("%s in the evening light", "I keep on hearing %s", "Hold on to %s", "All the way to %s")

    // The one song that sings a verse in Japanese and one in Korean.
    private val moreVerses = mapOf("lanterns1" to listOf("提灯の光が揺れる", "등불이 켜지면"))

    private val server: HttpServer by lazy {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("lyrics.port", 0))
        HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val query = it.requestURI.rawQuery.orEmpty().split('&').filter { p -> '=' in p }
                        .associate { p -> p.substringBefore('=') to URLDecoder.decode(p.substringAfter('='), "UTF-8") }
                    val title = query["title"].orEmpty().trim()
                    val artist = query["artist"].orEmpty()
                    val duration = query["duration"]?.toIntOrNull() ?: -1
                    val answer = when (it.requestURI.path) {
                        "/lyrics" -> Catalog.songs.firstOrNull { song -> song.title.equals(title, true) && song.by(artist) }
                            ?.let { song -> Json.encodeToString(song.lyrics(duration)) }
                        "/search" -> Json.encodeToString(
                            Catalog.songs.filter { song -> song.title.contains(title, true) && (artist.isBlank() || song.by(artist)) }
                                .map { song -> song.lyrics(duration) },
                        )
                        else -> null
                    }?.toByteArray()
                    it.sendResponseHeaders(if (answer == null) 404 else 200, answer?.size?.toLong() ?: -1)
                    answer?.let(it.responseBody::write)
                }
            }
            start()
        }
    }

    private fun SongItem.by(artist: String) = artists.any { artist.contains(it.name, true) }

    private fun SongItem.lyrics(duration: Int): LyricsResponse {
        val texts = verses.map { it.format(title) } + moreVerses[id].orEmpty()
        val length = if (duration > 0) duration.toDouble() / texts.size else 0.5
        val artist = artists.first().name
        val lines = texts.mapIndexed { index, text ->
            val start = index * length
            when (artist) {
                "Vela Quartet" -> Line(text)
                "Harbor Lights" -> Line(text, start, start + length)
                else -> {
                    val words = text.split(' ')
                    Line(text, start, start + length, words.mapIndexed { i, word ->
                        Word(word, start + i * length / words.size, start + (i + 1) * length / words.size)
                    })
                }
            }
        }
        return LyricsResponse(title, artists.joinToString { it.name }, lines)
    }

    // The best match for the song, or null when the service has none.
    suspend fun fetchLyrics(title: String, artist: String, album: String?, duration: Int): Result<LyricsResponse?> =
        get("/lyrics", title, artist, duration).map { it?.let { body -> Json.decodeFromString<LyricsResponse>(body) } }

    suspend fun search(title: String, artist: String, duration: Int): Result<List<LyricsResponse>> =
        get("/search", title, artist, duration).map { it?.let { body -> Json.decodeFromString<List<LyricsResponse>>(body) }.orEmpty() }

    private suspend fun get(path: String, title: String, artist: String, duration: Int) = withContext(Dispatchers.IO) {
        runCatching {
            val query = listOf("title" to title, "artist" to artist, "duration" to duration.toString())
                .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
            val connection = URL("http://127.0.0.1:${server.address.port}$path?$query").openConnection() as HttpURLConnection
            when (connection.responseCode) {
                200 -> connection.inputStream.use { String(it.readBytes()) }
                404 -> null
                else -> error("Lyrics service answered ${connection.responseCode}")
            }
        }
    }
}
