/*
 * Sets a host-side error state that carries the localized missing-token message from resources.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherSessionState

@Suppress("FunctionName")
private fun MusicService.setTogetherTokenMissing() {
    togetherSessionState.value =
        TogetherSessionState.Error(
            message = getString(R.string.together_token_missing),
            isHost = true,
        )
}
