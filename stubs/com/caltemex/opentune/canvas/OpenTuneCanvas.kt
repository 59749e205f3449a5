// Stand-in for the animated-cover ("canvas") service: looks a song up by title and artist in a
// small catalog and answers with the URLs of its looping videos, which CanvasVideos makes here
// and serves over HTTP on 127.0.0.1, at the port the system property canvas.port gives (unset or
// 0: a free port).
package com.caltemex.opentune.canvas

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object OpenTuneCanvas {
    private class Entry(val name: String, val artist: String, val albumId: String, val hue: Int)

    private val catalog = listOf(
        Entry("Nightglass", "Lumen Drift", "MPnightglass", 230),
        Entry("Salt and Static", "Lumen Drift", "MPtidewater", 190),
        Entry("Northbound", "Harbor Lights", "MPnorthbound", 30),
        Entry("Lanterns", "Harbor Lights", "MPlanterns", 50),
        Entry("Pizzicato Rain", "Vela Quartet", "MPopenstrings", 280),
    )

    private val server: HttpServer by lazy {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("canvas.port", 0))
        HttpServer.create(address, 0).apply {
            // /<storefront>/<index>/<size>.mp4
            createContext("/") { exchange ->
                val parts = exchange.requestURI.path.removeSuffix(".mp4").split('/')
                val entry = parts.getOrNull(2)?.toIntOrNull()?.let(catalog::getOrNull)
                val size = parts.getOrNull(3)?.toIntOrNull()?.takeIf { it in setOf(32, 64) }
                exchange.use {
                    if (entry == null || size == null) {
                        it.sendResponseHeaders(404, -1)
                    } else {
                        val video = CanvasVideos.loop(size, entry.hue)
                        it.responseHeaders.add("Content-Type", "video/mp4")
                        it.sendResponseHeaders(200, video.size.toLong())
                        it.responseBody.write(video)
                    }
                }
            }
            start()
        }
    }

    /** The song's canvas when the catalog has the title by the artist (letter case aside), else null. */
    suspend fun getBySongArtist(song: String, artist: String, storefront: String): CanvasArtwork? {
        val index = catalog.indexOfFirst { it.name.equals(song.trim(), true) && it.artist.equals(artist.trim(), true) }
        if (index < 0 || storefront.isBlank()) return null
        val entry = catalog[index]
        val base = "http://127.0.0.1:${server.address.port}/${storefront.lowercase()}/$index"
        return CanvasArtwork(
            name = entry.name,
            artist = entry.artist,
            albumId = entry.albumId,
            animated = "$base/64.mp4",
            videoUrl = "$base/32.mp4",
        )
    }
}
