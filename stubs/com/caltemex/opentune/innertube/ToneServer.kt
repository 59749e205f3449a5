// Stand-in for YouTube's media servers: serves each catalog song as a short generated tone (16-bit
// mono WAV) over HTTP on 127.0.0.1, at the port the system property innertube.port gives (unset or
// 0: a free port).
package com.caltemex.opentune.innertube

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal object ToneServer {
    private const val SAMPLE_RATE = 8000
    private const val SECONDS = 3

    private val server: HttpServer by lazy {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("innertube.port", 0))
        HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                val videoId = exchange.requestURI.path.removePrefix("/").removeSuffix(".wav")
                val index = Catalog.songs.indexOfFirst { it.id == videoId }
                exchange.use {
                    if (index < 0) {
                        it.sendResponseHeaders(404, -1)
                    } else {
                        val wav = tone(index)
                        it.responseHeaders.add("Content-Type", "audio/wav")
                        it.sendResponseHeaders(200, wav.size.toLong())
                        it.responseBody.write(wav)
                    }
                }
            }
            start()
        }
    }

    fun url(videoId: String) = "http://127.0.0.1:${server.address.port}/$videoId.wav"

    // The tone's RMS level in dB of full scale.
    fun loudnessDb(index: Int) = 20 * log10(amplitude(index) / sqrt(2.0) / 32768)

    // Songs come at three levels, 6 dB apart.
    private fun amplitude(index: Int) = 8000 shr (index % 3)

    // The song at index n of the catalog sounds n semitones above A3.
    private fun tone(index: Int): ByteArray {
        val frequency = 220.0 * 2.0.pow(index / 12.0)
        val samples = SAMPLE_RATE * SECONDS
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        wav.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        wav.put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { wav.putShort((sin(2 * PI * frequency * it / SAMPLE_RATE) * amplitude(index)).toInt().toShort()) }
        return wav.array()
    }
}
