/*
 * Handles a tap on a speed-dial song. If the song is marked active, it toggles play/pause on the
 * current player. Otherwise it passes the whole distinct speed-dial list, the player connection,
 * the context and the tapped index to playSpeedDialQueue.
 */
package com.caltemex.opentune.ui.screens

import android.content.Context
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.playback.PlayerConnection

internal class SpeedDialPlayAction(
    private val isActive: Boolean,
    private val playerConnection: PlayerConnection,
    private val songIndex: Int,
    private val distinctSpeedDial: List<Song>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // isActive is fixed when the action is built, so an instance kept after the active song
        // changes still makes its old choice.
        if (isActive) {
            playerConnection.player.togglePlayPause()
        } else {
            playSpeedDialQueue(
                distinctSpeedDial,
                playerConnection,
                context,
                songIndex,
            )
        }
    }
}
