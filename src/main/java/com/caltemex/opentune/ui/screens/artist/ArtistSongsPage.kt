/*
 * Shows one artist's songs from the view model under a bar with the artist's name and a back
 * button. Both values are collected as state, so the title and the list recompose whenever the
 * view model emits. A tap passes the full current list and the tapped position to playSongs on the
 * player connection.
 */
package com.caltemex.opentune.ui.screens.artist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs
import com.caltemex.opentune.viewmodels.ArtistSongsViewModel

// The artist's songs in the library; tapping one plays them all from it.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistSongsScreen(
    navController: NavController,
    viewModel: ArtistSongsViewModel = hiltViewModel(),
) {
    // This may be null. A tap then does nothing, because playSongs is called with ?.
    val playerConnection = LocalPlayerConnection.current
    // The artist is null until it loads, and the title then shows an empty string.
    val artist by viewModel.artist.collectAsState()
    val songs by viewModel.songs.collectAsState()
    Column {
        TopAppBar(
            title = { Text(artist?.name.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp, content = `ComposableSingletons$ArtistSongsScreenKt`.backIcon)
            },
        )
        LazyColumn {
            // Keys come from song.id, so each id may appear only once in the list. The index
            // passed on is the row's position in songs.
            itemsIndexed(songs, key = { _, song -> song.id }) { index, song ->
                SongRow(
                    song = song,
                    navController = navController,
                    onClick = { playerConnection?.playSongs(songs, index) },
                    moreIcon = `ComposableSingletons$ArtistSongsScreenKt`.moreIcon,
                )
            }
        }
    }
}
