// Stand-in for the device's microphone, which does not exist here. It hears the room that the system
// property microphone.hears describes: the id of a catalog song playing nearby (its audio fetched
// from the YouTube stand-in's stream, joined at a random point) over a faint room noise; unset, the
// room noise alone. Recording takes as long as the recording lasts.
package com.caltemex.opentune.shazamkit

import com.caltemex.opentune.innertube.YouTube
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Microphone {
    private const val NOISE = 600

    /** durationMs of 16-bit mono sound at sampleRate. */
    suspend fun record(durationMs: Long, sampleRate: Int): ShortArray = withContext(Dispatchers.IO) {
        val song = System.getProperty("microphone.hears")?.let { readWav(YouTube.stream(it).getOrThrow()) }
        delay(durationMs)
        val start = Random.nextInt(song?.first?.size ?: 1)
        ShortArray((durationMs * sampleRate / 1000).toInt()) { i ->
            val sound = song?.let { (samples, rate) -> samples[((start + i.toLong() * rate / sampleRate) % samples.size).toInt()].toInt() } ?: 0
            (sound + Random.nextInt(-NOISE, NOISE)).coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
        }
    }
}

// The samples and sample rate of a 16-bit mono WAV.
internal fun readWav(url: String): Pair<ShortArray, Int> {
    val wav = ByteBuffer.wrap(URL(url).openStream().use { it.readBytes() }).order(ByteOrder.LITTLE_ENDIAN)
    val rate = wav.getInt(24)
    wav.position(44)
    return ShortArray(wav.remaining() / 2) { wav.short } to rate
}
