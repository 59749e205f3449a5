/*
 * Exposes a service's retry-from-fresh-stream call as a plain no-argument callback.
 */
package com.caltemex.opentune.ui.player

import com.caltemex.opentune.playback.MusicService

internal class MusicServiceRetryReference(
    private val receiver: MusicService,
) : () -> Unit {
    override fun invoke() {
        receiver.retryCurrentFromFreshStream()
    }
}
