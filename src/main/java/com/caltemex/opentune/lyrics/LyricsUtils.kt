/*
 * Turns stored lyrics text into timed lines, and romanizes Japanese and Korean text. parseLyrics
 * reads LRC-style line and word marks, the same format formatTime writes for providers, and
 * findCurrentLineIndex picks the line playing at a position. romanizeJapanese reads each token's
 * reading through the Kuromoji tokenizer and converts it with the KANA table. romanizeKorean
 * splits each precomposed Hangul syllable into initial, vowel and final by its code point.
 */
package com.caltemex.opentune.lyrics

import com.atilika.kuromoji.ipadic.Tokenizer
import com.caltemex.opentune.betterlyrics.models.Word
import java.util.Locale
import kotlin.math.roundToLong

// What is stored for a song that no provider has lyrics for, so that it is not asked again.
const val LYRICS_NOT_FOUND = "LYRICS_NOT_FOUND"

object LyricsUtils {
    /**
     * Group 1 is minutes, 2 seconds, 3 an optional fraction after a dot or colon, and 4 the rest
     * of the line. WORD has the same groups inside angle brackets, and its text stops at the next
     * mark.
     */
    private val LINE = Regex("""\[(\d+):(\d{2})(?:[.:](\d{1,3}))?](.*)""")
    private val WORD = Regex("""<(\d+):(\d{2})(?:[.:](\d{1,3}))?>([^<]*)""")

    /**
     * Decided by the first non-blank line alone: when it starts with a time mark, the whole text
     * is read as synced.
     */
    fun isSynced(lyrics: String) = lyrics.lineSequence().firstOrNull { it.isNotBlank() }?.trim()?.let(LINE::matches) == true

    // Synced lyrics give their timed lines in time order; plain lyrics give each line untimed (-1).
    fun parseLyrics(lyrics: String): List<LyricsEntry> {
        val lines = lyrics.lines().map(String::trim).filter(String::isNotEmpty)
        // Plain lyrics keep every non-empty line at time -1, and findCurrentLineIndex never
        // matches such lines.
        if (!isSynced(lyrics)) return lines.map { LyricsEntry(-1L, it) }
        // Synced lines without a leading mark are dropped, and the rest are sorted, so marks
        // written out of order still play in order.
        val timed = lines.mapNotNull { line ->
            LINE.matchEntire(line)?.let { it.groupValues[4] to millis(it.groupValues) }
        }.sortedBy { it.second }
        return timed.mapIndexed { index, (content, time) ->
            val end = timed.getOrNull(index + 1)?.second
            val marks = WORD.findAll(content).map { it.groupValues[4].trim() to millis(it.groupValues) }.toList()
            // A mark followed by no text yields no word but still ends the word before it.
            val words = marks.mapIndexedNotNull { i, (text, start) ->
                if (text.isEmpty()) return@mapIndexedNotNull null
                // A word ends where the next mark starts; the last word ends at the next line's
                // start, or, on the last line, at its own start.
                val wordEnd = marks.getOrNull(i + 1)?.second ?: end ?: start
                // Word times are in seconds, so 62500 ms becomes 62.5.
                Word(text = text, startTime = start / 1000.0, endTime = wordEnd / 1000.0)
            }
            // A line without word marks keeps its text; a word-timed line is rebuilt from its
            // words joined by single spaces.
            if (words.isEmpty()) LyricsEntry(time, content.trim()) else LyricsEntry(time, words.joinToString(" ") { it.text }, words)
        }
    }

    // The line that plays at this position: the last one started, or -1 before the first.
    fun findCurrentLineIndex(lines: List<LyricsEntry>, position: Long): Int =
        lines.indexOfLast { it.time in 0..position }

    /**
     * Rounds to hundredths: 75.5 s is 7550 centiseconds, written 01:15.50. Minutes are not capped
     * at 59.
     */
    fun formatTime(seconds: Double): String {
        val centis = (seconds * 100).roundToLong()
        return String.format(Locale.ROOT, "%02d:%02d.%02d", centis / 6000, centis / 100 % 60, centis % 100)
    }

    private fun millis(groups: List<String>): Long {
        // The fraction is right-padded and read as milliseconds: [01:02.5] gives 60000 + 2000 +
        // 500 = 62500, and .05 gives 50.
        val fraction = groups[3].padEnd(3, '0').ifEmpty { "0" }.toLong()
        return groups[1].toLong() * 60_000 + groups[2].toLong() * 1000 + fraction
    }

    /**
     * Hiragana, katakana and the main CJK ideograph block; text made only of those ideographs also
     * counts as Japanese here.
     */
    fun isJapanese(text: String) = text.any { it in '\u3040'..'\u30FF' || it in '\u4E00'..'\u9FFF' }

    /**
     * Precomposed Hangul syllables plus the two jamo blocks.
     */
    fun isKorean(text: String) = text.any { it in '\uAC00'..'\uD7A3' || it in '\u1100'..'\u11FF' || it in '\u3130'..'\u318F' }

    // The dictionary loads once, on the first Japanese line.
    private val tokenizer by lazy { Tokenizer() }

    // Kanji are read by the analyzer; each word's reading is written in Hepburn romaji.
    fun romanizeJapanese(text: String): String? {
        // Tokens whose romaji comes out blank are dropped, and null is returned when none remain.
        val words = tokenizer.tokenize(text).mapNotNull { token ->
            val kana = when {
                // The particles は, へ and を are said wa, e and o.
                token.partOfSpeechLevel1 == "助詞" && token.surface in setOf("は", "へ", "を") -> token.pronunciation
                // Kuromoji marks an unknown reading with *, and then the surface text itself is
                // converted.
                token.reading != "*" -> token.reading
                else -> token.surface
            }
            kanaToRomaji(kana).trim().ifEmpty { null }
        }
        return words.joinToString(" ").ifEmpty { null }
    }

    /**
     * Each entry is a katakana character, a colon, then its romaji. Small vowels and small ya, yu
     * and yo are listed too, so they are also written when they stand alone.
     */
    private val KANA = ("ア:a イ:i ウ:u エ:e オ:o カ:ka キ:ki ク:ku ケ:ke コ:ko ガ:ga ギ:gi グ:gu ゲ:ge ゴ:go " +
        "サ:sa シ:shi ス:su セ:se ソ:so ザ:za ジ:ji ズ:zu ゼ:ze ゾ:zo タ:ta チ:chi ツ:tsu テ:te ト:to " +
        "ダ:da ヂ:ji ヅ:zu デ:de ド:do ナ:na ニ:ni ヌ:nu ネ:ne ノ:no ハ:ha ヒ:hi フ:fu ヘ:he ホ:ho " +
        "バ:ba ビ:bi ブ:bu ベ:be ボ:bo パ:pa ピ:pi プ:pu ペ:pe ポ:po マ:ma ミ:mi ム:mu メ:me モ:mo " +
        "ヤ:ya ユ:yu ヨ:yo ラ:ra リ:ri ル:ru レ:re ロ:ro ワ:wa ヲ:o ン:n ヴ:vu " +
        "ァ:a ィ:i ゥ:u ェ:e ォ:o ャ:ya ュ:yu ョ:yo").split(' ').associate { it[0] to it.substring(2) }

    private fun kanaToRomaji(kana: String): String {
        // Hiragana is shifted 0x60 up into katakana first, so one table serves both scripts: き
        // becomes キ.
        val text = kana.map { if (it in '\u3041'..'\u3096') it + 0x60 else it }
        val out = StringBuilder()
        var double = false
        var i = 0
        while (i < text.size) {
            val c = text[i]
            val next = text.getOrNull(i + 1)
            var syllable = KANA[c]
            when {
                // ッ writes nothing itself; it doubles the first consonant of the next syllable, so
                // ッタ gives tta and ッチ gives tchi.
                c == 'ッ' -> double = true
                // ー repeats the last vowel written, so ラーメン gives raamen.
                c == 'ー' -> out.lastOrNull { it in "aeiou" }?.let { out.append(it) }
                syllable == null -> out.append(c)
                else -> {
                    // A small kana merges into the syllable before it and is then skipped. キョ
                    // gives k plus yo, which is kyo; シャ gives sh plus a, which is sha; ファ gives f
                    // plus a, which is fa.
                    if (next != null && next in "ャュョァィゥェォ") {
                        val small = KANA.getValue(next)
                        syllable = if (syllable in setOf("shi", "chi", "ji") || next in "ァィゥェォ") {
                            syllable.dropLast(1) + small.last()
                        } else {
                            syllable.dropLast(1) + small
                        }
                        i++
                    }
                    if (double) out.append(if (syllable.startsWith("ch")) 't' else syllable[0])
                    double = false
                    out.append(syllable)
                }
            }
            i++
        }
        return out.toString()
    }

    /**
     * Revised Romanization spellings in Unicode order. A dash marks a silent or missing sound and
     * becomes empty, so INITIALS[11] and FINALS[0] are empty strings.
     */
    private val INITIALS = "g kk n d tt r m b pp s ss - j jj ch k t p h".split(' ').map { it.replace("-", "") }
    private val MEDIALS = "a ae ya yae eo e yeo ye o wa wae oe yo u wo we wi yu eu ui i".split(' ')
    private val FINALS = "- k k k n n n t l k m l l l p l m p p t t ng t t k t p t".split(' ').map { it.replace("-", "") }

    // A final consonant before a syllable that starts silent is said as that syllable's initial.
    private val LIAISON = mapOf(1 to "g", 2 to "kk", 4 to "n", 7 to "d", 8 to "r", 16 to "m", 17 to "b", 19 to "s", 20 to "ss", 22 to "j", 23 to "ch", 24 to "k", 25 to "t", 26 to "p")

    // Hangul syllables in the Revised Romanization; other characters stay.
    fun romanizeKorean(text: String): String? {
        val out = StringBuilder()
        var carried: String? = null
        text.forEachIndexed { index, c ->
            if (c !in '\uAC00'..'\uD7A3') {
                out.append(c)
                return@forEachIndexed
            }
            // Unicode composes each syllable as initial × 588 + vowel × 28 + final. 한 gives 10588:
            // initial 18 (h), vowel 0 (a) and final 4 (n), written han.
            val code = c - '\uAC00'
            val initial = code / 588
            val final = code % 28
            // Initial 11 is the silent one, whose spelling is empty.
            val nextSilent = text.getOrNull(index + 1)?.let { it in '\uAC00'..'\uD7A3' && (it - '\uAC00') / 588 == 11 } == true
            out.append(carried ?: INITIALS[initial]).append(MEDIALS[code % 588 / 28])
            carried = null
            // For 먹어, the final of 먹 is held back and written as the initial of 어 in its LIAISON
            // form, giving meogeo rather than meokeo.
            if (nextSilent && final in LIAISON) carried = LIAISON[final] else out.append(FINALS[final])
        }
        // Blank output, as from empty input, gives null.
        return out.toString().ifBlank { null }
    }
}
