/*
 * Runs one recognition and reports it through setState: Listening, then Processing after
 * recording, then Error, NoMatch or Success. Only Success triggers onHaptic.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import com.caltemex.opentune.shazamkit.Microphone
import com.caltemex.opentune.shazamkit.Shazam
import com.caltemex.opentune.shazamkit.SignatureGenerator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recording length and the one rate used by both the recording and the signature, so the two
 * agree.
 */
private const val RECORDING_MILLIS = 3000L
private const val SAMPLE_RATE = 8000

/**
 * Listens, makes the recording's signature and asks the recognition service. A match returns the
 * action that searches the song (its title and artist); any other end returns null.
 */
internal suspend fun runRecognitionFlow(
    strings: MusicRecognitionStrings,
    setState: (MusicRecognitionState) -> Unit,
    onHaptic: () -> Unit,
    onRecognized: (String) -> Unit,
): (() -> Unit)? {
    setState(MusicRecognitionState.Listening)
    val result = try {
        val samples = Microphone.record(RECORDING_MILLIS, SAMPLE_RATE)
        setState(MusicRecognitionState.Processing)
        val signature = withContext(Dispatchers.Default) { SignatureGenerator.generate(samples, SAMPLE_RATE) }.getOrElse {
            setState(MusicRecognitionState.Error(strings.signatureFailed))
            return null
        }
        // A failed call throws into the catch below; a successful null means no match.
        withContext(Dispatchers.IO) { Shazam.recognize(signature) }.getOrThrow()
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled run ends quietly instead of showing Error.
        throw e
    } catch (e: Exception) {
        setState(MusicRecognitionState.Error(e.message ?: strings.recognitionFailedFallback))
        return null
    }
    if (result == null) {
        setState(MusicRecognitionState.NoMatch(strings.noMatchFallback))
        return null
    }
    setState(MusicRecognitionState.Success(result))
    onHaptic()
    // With title A and artist B, the search query is "A B".
    return { onRecognized("${result.title} ${result.artist}") }
}
