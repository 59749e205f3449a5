// Part of the canvas stand-in (see OpenTuneCanvas): makes its looping videos here, an MP4 of
// H.264 frames whose macroblocks carry raw samples (I_PCM), so no encoder is needed: a band of
// light moves across a colour of the given hue.
package com.caltemex.opentune.canvas

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Builds each video anew in memory on every call rather than from stored files, as eight IDR
 * frames of raw-sample macroblocks, so a video 64 pixels wide holds 16 macroblocks a frame. The
 * moov box is first built with offset 0 only to learn its size, because its single chunk offset is
 * the size of ftyp plus that of moov plus the 8-byte mdat header.
 */
internal object CanvasVideos {
    private const val FRAMES = 8
    private const val FPS = 8

    fun loop(size: Int, hue: Int): ByteArray {
        val sps = nal(0x67, Bits().apply {
            u(8, 66); u(8, 0xC0); u(8, 30) // baseline, level 3
            ue(0); ue(0); ue(2); ue(1); u(1, 0) // sps id, frame_num bits - 4, poc type 2, 1 ref frame
            ue(size / 16 - 1); ue(size / 16 - 1); u(1, 1); u(1, 1); u(1, 0); u(1, 0)
        })
        val pps = nal(0x68, Bits().apply {
            ue(0); ue(0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0); u(1, 0); u(2, 0)
            se(0); se(0); se(0); u(1, 1); u(1, 0); u(1, 0) // deblocking control present
        })
        val frames = List(FRAMES) { frame(it, size, hue) }
        return mp4(size, sps, pps, frames)
    }

    // An IDR picture of I_PCM macroblocks, deblocking off.
    private fun frame(index: Int, size: Int, hue: Int): ByteArray = nal(0x65, Bits().apply {
        ue(0); ue(7); ue(0); u(4, 0); ue(index % 2) // first mb, I slice, pps, frame_num, idr id
        u(1, 0); u(1, 0); se(0); ue(1)
        val cb = 128 + (60 * kotlin.math.cos(Math.toRadians(hue.toDouble()))).toInt()
        val cr = 128 + (60 * kotlin.math.sin(Math.toRadians(hue.toDouble()))).toInt()
        val mbs = size / 16
        for (mb in 0 until mbs * mbs) {
            ue(25)
            align()
            for (y in 0 until 16) for (x in 0 until 16) {
                val px = mb % mbs * 16 + x + mb / mbs * 16 + y
                val band = (px - index * 2 * size / FRAMES).mod(2 * size)
                u(8, if (band < size / 2) 200 else 60)
            }
            repeat(64) { u(8, cb) }
            repeat(64) { u(8, cr) }
        }
    })

    private fun mp4(size: Int, sps: ByteArray, pps: ByteArray, frames: List<ByteArray>): ByteArray {
        val samples = frames.map { byteArrayOf(*int(it.size), *it) }
        val duration = FRAMES * 1000 / FPS
        val ftyp = box("ftyp", "isom".toByteArray(), int(0x200), "isomiso2avc1mp41".toByteArray())
        fun moov(offset: Int) = box(
            "moov",
            box("mvhd", ByteArray(12), int(1000), int(duration), int(0x10000), short(0x100), ByteArray(10), MATRIX, ByteArray(24), int(2)),
            box(
                "trak",
                box("tkhd", int(3), ByteArray(8), int(1), ByteArray(4), int(duration), ByteArray(16), MATRIX, int(size shl 16), int(size shl 16)),
                box(
                    "mdia",
                    box("mdhd", ByteArray(12), int(FPS), int(FRAMES), short(0x55C4), short(0)),
                    box("hdlr", ByteArray(8), "vide".toByteArray(), ByteArray(12), "Canvas\u0000".toByteArray()),
                    box(
                        "minf",
                        box("vmhd", int(1), ByteArray(8)),
                        box("dinf", box("dref", int(0), int(1), box("url ", int(1)))),
                        box(
                            "stbl",
                            box(
                                "stsd", int(0), int(1),
                                box(
                                    "avc1", ByteArray(6), short(1), ByteArray(16), short(size), short(size),
                                    int(0x480000), int(0x480000), int(0), short(1), ByteArray(32), short(0x18), short(0xFFFF),
                                    box(
                                        "avcC", byteArrayOf(1, sps[1], sps[2], sps[3], 0xFF.toByte(), 0xE1.toByte()),
                                        short(sps.size), sps, byteArrayOf(1), short(pps.size), pps,
                                    ),
                                ),
                            ),
                            box("stts", int(0), int(1), int(FRAMES), int(1)),
                            box("stsc", int(0), int(1), int(1), int(FRAMES), int(1)),
                            box("stsz", int(0), int(0), int(FRAMES), *samples.map { int(it.size) }.toTypedArray()),
                            box("stco", int(0), int(1), int(offset)),
                        ),
                    ),
                ),
            ),
        )
        val offset = ftyp.size + moov(0).size + 8
        return ftyp + moov(offset) + box("mdat", *samples.toTypedArray())
    }

    private val MATRIX = int(0x10000) + ByteArray(12) + int(0x10000) + ByteArray(12) + int(0x40000000)

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0), ByteArray::plus)
        return int(body.size + 8) + type.toByteArray() + body
    }

    private fun int(value: Int) = ByteArrayOutputStream().also { DataOutputStream(it).writeInt(value) }.toByteArray()

    private fun short(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())

    // A NAL unit: its header byte, then the payload with emulation prevention bytes.
    private fun nal(header: Int, bits: Bits): ByteArray {
        val out = ByteArrayOutputStream().apply { write(header) }
        var zeros = 0
        for (b in bits.trailing()) {
            val v = b.toInt() and 0xFF
            if (zeros >= 2 && v <= 3) {
                out.write(3)
                zeros = 0
            }
            out.write(v)
            zeros = if (v == 0) zeros + 1 else 0
        }
        return out.toByteArray()
    }

    private class Bits {
        private val out = ByteArrayOutputStream()
        private var current = 0
        private var count = 0

        fun u(bits: Int, value: Int) {
            for (i in bits - 1 downTo 0) {
                current = current shl 1 or (value shr i and 1)
                if (++count == 8) {
                    out.write(current)
                    current = 0
                    count = 0
                }
            }
        }

        fun ue(value: Int) {
            val length = 32 - Integer.numberOfLeadingZeros(value + 1)
            u(length - 1, 0)
            u(length, value + 1)
        }

        fun se(value: Int) = ue(if (value <= 0) -2 * value else 2 * value - 1)

        fun align() {
            while (count != 0) u(1, 0)
        }

        fun trailing(): ByteArray {
            u(1, 1)
            align()
            return out.toByteArray()
        }
    }
}
