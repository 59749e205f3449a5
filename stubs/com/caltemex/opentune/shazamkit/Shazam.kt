// Stand-in for the Shazam recognition service: it knows the songs of the YouTube stand-in's catalog
// by the signatures of their audio (fetched from the stand-in's streams) and answers a signature with
// the song whose landmarks agree with most of its frames, or with no match (null).
package com.caltemex.opentune.shazamkit

import com.caltemex.opentune.innertube.Catalog
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.shazamkit.models.RecognitionResult
import kotlin.math.abs

object Shazam {
    // A landmark agrees within this share of its frequency (a semitone is about 6 %).
    private const val TOLERANCE = 0.015

    // The share of the recording's frames that must agree for a match.
    private const val MATCH = 0.6

    suspend fun recognize(signature: Signature): Result<RecognitionResult?> = runCatching {
        val scores = Catalog.songs.associateWith { song ->
            val (samples, rate) = readWav(YouTube.stream(song.id).getOrThrow())
            score(signature.peaks, SignatureGenerator.generate(samples, rate).getOrThrow().peaks)
        }
        val (song, score) = scores.maxBy { it.value }
        if (score < MATCH) return@runCatching null
        RecognitionResult(
            title = song.title,
            artist = song.artists.joinToString { it.name },
            album = song.album?.name,
            shazamUrl = "https://www.shazam.com/track/${song.id.hashCode().toUInt()}/" + song.title.lowercase().replace(' ', '-'),
        )
    }

    // The best share of agreeing frames over every alignment of the recording with the song.
    private fun score(peaks: List<Double>, reference: List<Double>) = reference.indices.maxOf { offset ->
        peaks.indices.count { abs(peaks[it] - reference[(offset + it) % reference.size]) <= TOLERANCE * reference[(offset + it) % reference.size] }
            .toDouble() / peaks.size
    }
}
