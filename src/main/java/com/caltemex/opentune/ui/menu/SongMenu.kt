package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.Song

// The song menu's entries come with the menus issue; screens open it through MenuState.
@Composable
fun SongMenu(
    originalSong: Song,
    navController: NavController,
    onDismiss: () -> Unit,
) {
}
