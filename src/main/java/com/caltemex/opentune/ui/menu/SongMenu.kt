package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.innertube.models.SongItem

// The song menu's entries come with the menus issue; screens open it through MenuState.
@Composable
fun SongMenu(
    originalSong: Song,
    navController: NavController,
    onDismiss: () -> Unit,
) {
}

// The menu of a YouTube song; its entries come with the menus issue.
@Composable
fun YouTubeSongMenu(
    song: SongItem,
    navController: NavController,
    onDismiss: () -> Unit,
) {
}
