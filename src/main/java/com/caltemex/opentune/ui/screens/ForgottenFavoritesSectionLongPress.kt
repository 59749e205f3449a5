/*
 * Builds a long-press handler for a song row that gives long-press haptic feedback, then opens the
 * song's menu through the shared menu state.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.caltemex.opentune.ui.menu.SongMenu

internal class ForgottenFavoritesSectionLongPress(
    private val haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val menuState: com.caltemex.opentune.ui.component.MenuState,
    private val song: com.caltemex.opentune.db.entities.Song,
    private val navController: androidx.navigation.NavController,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menuState.show {
            SongMenu(
                originalSong = song,
                navController = navController,
                onDismiss = remember(menuState) { menuState::dismiss },
            )
        }
    }
}
