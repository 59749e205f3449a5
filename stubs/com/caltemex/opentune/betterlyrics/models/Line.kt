// Stand-in for the lyrics providers' answer models (see BetterLyrics): a song's lyrics as lines,
// each with its start and end in seconds and its words where timed; plain lyrics have no times.
package com.caltemex.opentune.betterlyrics.models

import kotlinx.serialization.Serializable

@Serializable
data class Line(
    val text: String,
    val startTime: Double? = null,
    val endTime: Double? = null,
    val words: List<Word>? = null,
)

@Serializable
data class LyricsResponse(
    val title: String,
    val artist: String,
    val lines: List<Line>,
)
