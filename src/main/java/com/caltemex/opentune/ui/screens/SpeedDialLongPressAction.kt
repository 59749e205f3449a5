/*
 * Handles a long press on a speed-dial song. It first triggers long-press haptic feedback, then
 * shows a SongMenu for that song through the menu state. The menu's onDismiss is a
 * SpeedDialDismissFunction on the same MenuState, so dismissing it closes that menu.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.menu.SongMenu

internal class SpeedDialLongPressAction(
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val song: Song,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menuState.show {
            SongMenu(
                originalSong = song,
                navController = navController,
                onDismiss = SpeedDialDismissFunction(menuState),
            )
        }
    }
}
