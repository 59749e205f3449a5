/*
 * Marks the service as hosting online with the created session's id, code and settings.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherOnlineCreateSessionResponse
import com.caltemex.opentune.together.TogetherSessionState

@Suppress("FunctionName")
internal fun MusicService.setTogetherHostingOnline(created: TogetherOnlineCreateSessionResponse) {
    // Room state starts null until updateTogetherHostingOnline fills it for this same session.
    togetherSessionState.value =
        TogetherSessionState.HostingOnline(
            sessionId = created.sessionId,
            code = created.code,
            settings = created.settings,
            roomState = null,
        )
}
