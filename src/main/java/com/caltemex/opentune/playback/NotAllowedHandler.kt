/*
 * Replaces whatever session state is current with an Error state that carries the localized
 * not-allowed message.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherSessionState

internal class NotAllowedHandler(
    private val service: MusicService,
) {
    operator fun invoke() {
        val message = service.getString(R.string.not_allowed)
        service.togetherSessionState.value = TogetherSessionState.Error(message, true)
    }
}
