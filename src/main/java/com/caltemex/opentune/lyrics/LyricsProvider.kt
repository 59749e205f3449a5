/*
 * Puts lyrics services behind one interface and adapts the BetterLyrics client to it. getLyrics
 * returns the single best match for a song, and getAllLyrics hands every search hit to a callback.
 * Both turn the client's timed lines into the LRC-style text that LyricsUtils.parseLyrics reads
 * back.
 */
package com.caltemex.opentune.lyrics

import com.caltemex.opentune.betterlyrics.BetterLyrics
import com.caltemex.opentune.betterlyrics.models.Line

/**
 * A lyrics service. Lyrics travel as text: LRC lines ([mm:ss.xx]) with the start of each word
 * (<mm:ss.xx>) where the service has it, or plain lines. A success of null means no match.
 */
interface LyricsProvider {
    val name: String

    suspend fun getLyrics(title: String, artist: String, album: String?, duration: Int): Result<String?>

    suspend fun getAllLyrics(title: String, artist: String, duration: Int, callback: (String) -> Unit)
}

object BetterLyricsLyricsProvider : LyricsProvider {
    override val name = "BetterLyrics"

    override suspend fun getLyrics(title: String, artist: String, album: String?, duration: Int) =
        BetterLyrics.fetchLyrics(title, artist, album, duration).map { it?.lines?.toLyrics() }

    /**
     * A failed search is dropped here, so the callback is simply never called.
     */
    override suspend fun getAllLyrics(title: String, artist: String, duration: Int, callback: (String) -> Unit) {
        BetterLyrics.search(title, artist, duration).getOrNull()?.forEach { callback(it.lines.toLyrics()) }
    }

    /**
     * One untimed line makes the whole result plain text. Otherwise a line starting at 12.5 s with
     * the words Hi (12.5 to 13.0) and there (13.0 to 13.8) becomes [00:12.50]<00:12.50>Hi
     * <00:13.00>there <00:13.80>. The trailing mark carries no text, and when parsed it gives the
     * last word its end.
     */
    private fun List<Line>.toLyrics() =
        if (any { it.startTime == null }) {
            joinToString("\n") { it.text }
        } else {
            joinToString("\n") { line ->
                val words = line.words
                if (words.isNullOrEmpty()) {
                    "[${LyricsUtils.formatTime(line.startTime!!)}]${line.text}"
                } else {
                    "[${LyricsUtils.formatTime(line.startTime!!)}]" +
                        words.joinToString(" ") { "<${LyricsUtils.formatTime(it.startTime)}>${it.text}" } +
                        " <${LyricsUtils.formatTime(words.last().endTime)}>"
                }
            }
        }
}
