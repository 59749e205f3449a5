/*
 * Puts the together session into an error state with the localized not-allowed message and the
 * flag set to true.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.R
import com.caltemex.opentune.together.TogetherSessionState

private fun MusicService.showNotAllowedError() {
    togetherSessionState.value = TogetherSessionState.Error(
        getString(R.string.not_allowed),
        true,
    )
}
