/*
 * Publishes an Error session state with the localized token-missing message, overwriting the
 * current state without checking what it was.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherSessionState

internal class TogetherTokenMissingHandler(
    private val service: MusicService,
) {
    operator fun invoke() {
        val message = service.getString(R.string.together_token_missing)
        service.togetherSessionState.value = TogetherSessionState.Error(message, true)
    }
}
