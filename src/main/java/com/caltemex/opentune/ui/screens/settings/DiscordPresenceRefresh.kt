/*
 * Performs one presence refresh for the settings screen: it raises the shared busy flag, hands the
 * token, current song, playback position and negated playing state to DiscordPresenceManager,
 * lowers the flag and reports the boolean outcome.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.playback.PlayerConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Actualiza la presencia de Discord con la canción actual y muestra el resultado */
internal suspend fun DiscordSettingsRefreshDiscordPresence(
  context: Context,
        player: PlayerConnection,
        isPresenceRefreshing: MutableState<Boolean>,
        discordToken: MutableState<String>,
        song: State<Song?>,
        snackbarHostState: SnackbarHostState,
) {
    isPresenceRefreshing.value = true
    val startTime = System.currentTimeMillis()
    // Token, song and position are read once, at call time, and a null song is passed on
    // unchanged.
    val ok =
            DiscordPresenceManager.updatePresence(
                    context,
                    discordToken.value,
                    song.value,
                    player.player.currentPosition,
                    !player.player.isPlaying,
            )
    isPresenceRefreshing.value = false
    // The result is shown on the main dispatcher, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) { DiscordSettingsShowDiscordRefreshResult(ok, snackbarHostState) }
}
