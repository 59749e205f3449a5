/*
 * Draws one song row of a lazy grid from a shared item list and wires it to playback and the song
 * menu. The constructor captures the list, the current media metadata, the play state and the UI
 * handles. Invoking with an index casts that entry to Song and renders a fixed-width SongListItem.
 * A tap on the current song toggles play and pause, and a tap on any other song starts a radio
 * queue from it. The trailing button and a long press both open the same menu after a haptic
 * pulse.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController

import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu

internal class FavoritesGridItem(
    private val items: List<Any>,
    private val mediaMetadata: MediaMetadata?,
    private val itemWidth: Dp,
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val navController: NavController,
    private val playerConnection: PlayerConnection,
    private val isPlaying: Boolean,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the entry at this index is not a Song, so this
        // must only be called for indices that hold songs.
        val song = items[index] as Song
        // isActive is true only when the song id matches the current metadata id; with null
        // metadata no row is active. isPlaying is passed unchanged, so it reflects the global
        // player state and not this row alone.
        SongListItem(
            song = song,
            isActive = song.id == mediaMetadata?.id,
            isPlaying = isPlaying,
            showInLibraryIcon = true,
            isSwipeable = false,
            trailingContent = {
                IconButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        menuState.show {
                            // The menu closes itself through menuState's dismiss, so no extra
                            // state has to be tracked here.
                            SongMenu(
                                originalSong = song,
                                navController = navController,
                                onDismiss = menuState::dismiss,
                            )
                        }
                    },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.more_vert),
                        contentDescription = null,
                    )
                }
            },
            modifier =
                Modifier
                    .width(itemWidth)
                    .combinedClickable(
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            menuState.show {
                                // The long press opens the same menu as the trailing button, so
                                // both entry points behave alike.
                                SongMenu(
                                    originalSong = song,
                                    navController = navController,
                                    onDismiss = menuState::dismiss,
                                )
                            }
                        },
                        onClick = {
                            if (song.id == mediaMetadata?.id) {
                                // The tapped song is already loaded, so only its play state flips;
                                // the queue and the position are kept.
                                playerConnection.player.togglePlayPause()
                            } else {
                                // Any other song replaces the whole queue with a radio seeded from
                                // its metadata.
                                playerConnection.playQueue(
                                    YouTubeQueue.radio(song.toMediaMetadata()),
                                )
                            }
                        },
                    ),
        )
    }
}
