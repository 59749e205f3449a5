/*
 * Fills in romanized text for lyric lines in the background by launching one Default-dispatcher
 * coroutine per line in the receiver scope and writing each result into that entry's
 * romanizedTextFlow.
 */
package com.caltemex.opentune.ui.component

import com.caltemex.opentune.lyrics.LyricsEntry
import com.caltemex.opentune.lyrics.LyricsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.romanizeEntries(
    romanizeJapaneseLyrics: Boolean,
    romanizeKoreanLyrics: Boolean,
    entriesWithWords: List<LyricsEntry>
) {
    if (!romanizeJapaneseLyrics && !romanizeKoreanLyrics) return

    entriesWithWords.forEach { entry ->
        if (entry.text.isNotBlank() && entry.romanizedTextFlow.value == null) {
            launch(Dispatchers.Default) {
                // Japanese is checked first, so text that passes both checks is romanized as
                // Japanese. Text that matches neither enabled language leaves the flow untouched.
                val romanizedText: String? = when {
                    romanizeJapaneseLyrics && LyricsUtils.isJapanese(entry.text) -> {
                        LyricsUtils.romanizeJapanese(entry.text)
                    }

                    romanizeKoreanLyrics && LyricsUtils.isKorean(entry.text) -> {
                        LyricsUtils.romanizeKorean(entry.text)
                    }

                    else -> null
                }
                if (romanizedText != null) {
                    entry.romanizedTextFlow.value = romanizedText
                }
            }
        }
    }
}
