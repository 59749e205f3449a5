/*
 * Wraps a PlayerConnection as a () -> Unit callback that calls seekToNext when invoked.
 */
package com.caltemex.opentune.ui.player

import com.caltemex.opentune.playback.PlayerConnection

internal class SeekToNextAction(private val connection: PlayerConnection) : () -> Unit {
    override fun invoke() {
        connection.seekToNext()
    }
}
