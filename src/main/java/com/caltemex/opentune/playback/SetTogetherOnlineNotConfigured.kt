/*
 * Puts the session into a host-side error state whose message is the localized not-configured
 * string from resources.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherSessionState

@Suppress("FunctionName")
internal fun MusicService.setTogetherOnlineNotConfigured() {
    togetherSessionState.value =
        TogetherSessionState.Error(
            message = getString(R.string.together_online_not_configured),
            isHost = true,
        )
}
