/*
 * Wraps a PlayerConnection as a () -> Unit callback that calls seekToPrevious each time it runs.
 */
package com.caltemex.opentune.ui.player

import com.caltemex.opentune.playback.PlayerConnection

internal class SeekToPreviousAction(private val connection: PlayerConnection) : () -> Unit {
    override fun invoke() {
        connection.seekToPrevious()
    }
}
