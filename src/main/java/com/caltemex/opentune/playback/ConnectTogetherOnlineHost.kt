/*
 * Suspends while the online host endpoint connects to the given websocket URL.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherOnlineHost

@Suppress("FunctionName")
internal suspend fun connectTogetherOnlineHost(endpoint: TogetherOnlineHost, wsUrl: String) {
    endpoint.connect(wsUrl)
}
