/*
 * Builds a tap handler for a song: if it is the one currently loaded it toggles play and pause,
 * otherwise it plays a radio queue seeded from the song.
 */
package com.caltemex.opentune.ui.screens

import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.queues.YouTubeQueue

internal class ForgottenFavoritesSectionPlay(
    private val song: com.caltemex.opentune.db.entities.Song,
    private val mediaMetadata: com.caltemex.opentune.models.MediaMetadata?,
    private val playerConnection: com.caltemex.opentune.playback.PlayerConnection,
) : () -> Unit {
    override fun invoke() {
        if (song.id == mediaMetadata?.id) {
            playerConnection.player.togglePlayPause()
        } else {
            playerConnection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
        }
    }
}
