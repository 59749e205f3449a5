package com.caltemex.opentune.lyrics

import com.caltemex.opentune.betterlyrics.models.Word
import kotlinx.coroutines.flow.MutableStateFlow

/** One line of lyrics: its start in ms (-1 in plain lyrics), its words' timings where known, and its romanization once made. */
data class LyricsEntry(
    val time: Long,
    val text: String,
    val words: List<Word>? = null,
) {
    val romanizedTextFlow = MutableStateFlow<String?>(null)
}
