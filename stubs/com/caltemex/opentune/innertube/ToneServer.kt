// Stand-in for YouTube's media servers: serves each catalog song as a short generated tone (16-bit
// mono WAV, at 16000 samples a second or the lower rate a URL asks for), and thumbnails of one colour
// (BMP, made when asked), over HTTP on 127.0.0.1, at the port the system property innertube.port gives
// (unset or 0: a free port).
package com.caltemex.opentune.innertube

import android.graphics.Bitmap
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
    private const val SAMPLE_RATE = 16000
    private const val SECONDS = 3

    private val server: HttpServer by lazy {
        // A device's runtime has its JNI class cache set up before the app runs; under Robolectric's native
        // graphics a thumbnail decode cancelled on a worker thread would set it up and abort the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("innertube.port", 0))
        HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                val videoId = exchange.requestURI.path.removePrefix("/").removeSuffix(".wav")
                val index = Catalog.songs.indexOfFirst { it.id == videoId }
                val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
                val rate = query["rate"]?.toIntOrNull() ?: SAMPLE_RATE
                // A thumbnail's path is the id of its album, artist or playlist, then ".bmp".
                val imageId = videoId.removeSuffix(".bmp").takeIf { it != videoId }
                exchange.use {
                    if (imageId == null && (index < 0 || rate !in 1..SAMPLE_RATE || SAMPLE_RATE % rate != 0)) {
                        it.sendResponseHeaders(404, -1)
                    } else {
                        val body = imageId?.let(::image) ?: downsample(tone(index), rate)
                        it.responseHeaders.add("Content-Type", if (imageId == null) "audio/wav" else "image/bmp")
                        it.sendResponseHeaders(200, body.size.toLong())
                        it.responseBody.write(body)
                    }
                }
            }
            start()
        }
    }

    fun url(videoId: String) = "http://127.0.0.1:${server.address.port}/$videoId.wav"

    fun imageUrl(id: String) = url(id).replace(".wav", ".bmp")

    // A square of one colour, taken from the id, as a 24-bit BMP.
    private fun image(id: String): ByteArray {
        val bmp = ByteBuffer.allocate(54 + 16 * 16 * 3).order(ByteOrder.LITTLE_ENDIAN)
        bmp.put("BM".toByteArray()).putInt(bmp.capacity()).putInt(0).putInt(54)
            .putInt(40).putInt(16).putInt(16).putShort(1).putShort(24).putInt(0).putInt(16 * 16 * 3)
        val colour = id.hashCode() or 0x404040
        bmp.position(54)
        repeat(16 * 16) { bmp.put(colour.toByte()).put((colour shr 8).toByte()).put((colour shr 16).toByte()) }
        return bmp.array()
    }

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

    fun url(videoId: String, sampleRate: Int) = "${url(videoId)}?rate=$sampleRate"

    // The tone at a rate that divides SAMPLE_RATE: every n-th of its samples, under a header with that rate.
    private fun downsample(wav: ByteArray, rate: Int): ByteArray {
        val step = SAMPLE_RATE / rate
        if (step == 1) return wav
        val samples = ByteBuffer.wrap(wav, 44, wav.size - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val count = samples.remaining() / step
        val out = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN)
        out.put(wav, 0, 44).putInt(4, 36 + count * 2).putInt(24, rate).putInt(28, rate * 2).putInt(40, count * 2)
        repeat(count) { out.putShort(samples.get(it * step)) }
        return out.array()
    }
}
