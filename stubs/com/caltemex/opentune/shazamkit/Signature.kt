// Stand-in for the recognition library's audio signature: the landmarks of a recording, here the
// strongest frequency of each loud frame in order, which the recognition service compares with the
// signatures of the songs it knows.
package com.caltemex.opentune.shazamkit

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class Signature(
    val peaks: List<Double>,
)

object SignatureGenerator {
    private const val FRAME = 2048
    private const val MAX_FREQUENCY = 2000.0

    // A frame quieter than this (root mean square) holds no sound.
    private const val SILENCE = 100.0

    fun generate(samples: ShortArray, sampleRate: Int): Result<Signature> = runCatching {
        val peaks = (0..samples.size - FRAME step FRAME / 2).mapNotNull { peak(samples, it, sampleRate) }
        require(peaks.isNotEmpty()) { "The recording holds no sound" }
        Signature(peaks)
    }

    // The frame's strongest frequency up to MAX_FREQUENCY, placed between bins by a parabola.
    private fun peak(samples: ShortArray, start: Int, sampleRate: Int): Double? {
        val re = DoubleArray(FRAME) { samples[start + it] * (0.5 - 0.5 * cos(2 * PI * it / FRAME)) }
        if (sqrt(re.sumOf { it * it } / FRAME) < SILENCE) return null
        val im = DoubleArray(FRAME)
        fft(re, im)
        val power = DoubleArray((MAX_FREQUENCY * FRAME / sampleRate).toInt()) { sqrt(re[it] * re[it] + im[it] * im[it]) }
        val k = (1 until power.size - 1).maxBy { power[it] }
        val shift = 0.5 * (power[k - 1] - power[k + 1]) / (power[k - 1] - 2 * power[k] + power[k + 1])
        return (k + shift) * sampleRate / FRAME
    }

    private fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                re[i] = re[j].also { re[j] = re[i] }
                im[i] = im[j].also { im[j] = im[i] }
            }
        }
        var length = 2
        while (length <= n) {
            for (i in 0 until n step length) {
                for (k in 0 until length / 2) {
                    val angle = -2 * PI * k / length
                    val a = i + k
                    val b = a + length / 2
                    val xr = re[b] * cos(angle) - im[b] * sin(angle)
                    val xi = re[b] * sin(angle) + im[b] * cos(angle)
                    re[b] = re[a] - xr
                    im[b] = im[a] - xi
                    re[a] += xr
                    im[a] += xi
                }
            }
            length = length shl 1
        }
    }
}
