/*
 * Passes a server event to the service's host event handler, with a lambda that reads the online
 * endpoint's current settings.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.together.TogetherOnlineHost
import com.caltemex.opentune.together.TogetherServerEvent

@Suppress("FunctionName")
internal suspend fun MusicService.handleTogetherOnlineHostEvent(
    event: TogetherServerEvent,
    endpoint: TogetherOnlineHost,
) {
    handleTogetherHostEvent(event) { endpoint.currentSettings() }
}
