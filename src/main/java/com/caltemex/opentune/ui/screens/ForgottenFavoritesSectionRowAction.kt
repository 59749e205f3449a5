/*
 * Draws a trailing more-options button for a song row; pressing it gives long-press haptic
 * feedback and opens the song's menu, the same steps as the row's long-press handler.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.menu.SongMenu

internal class ForgottenFavoritesSectionRowAction(
    private val haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val menuState: com.caltemex.opentune.ui.component.MenuState,
    private val song: com.caltemex.opentune.db.entities.Song,
    private val navController: androidx.navigation.NavController,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(rowScope: androidx.compose.foundation.layout.RowScope) {
        // Keyed on all four captured values, so the click lambda keeps its identity across
        // recompositions and is rebuilt only when one of them changes.
        val onMoreClick = remember(haptic, menuState, song, navController) {
            {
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
        IconButton(
            onClick = onMoreClick,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.more_vert),
                contentDescription = null,
            )
        }
    }
}
