/*
 * Shows one album: a top bar with its title, then shimmer rows, a not-found placeholder or the
 * list of its songs under a header. AlbumViewModel drives it through two flows: albumPage supplies
 * the title and artists, songs supplies the rows. They load independently, so the song list can
 * show before the page or without it. Play, shuffle and each row all hand the same list to the
 * player through playSongs.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.shimmer.ListItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost
import com.caltemex.opentune.viewmodels.AlbumViewModel

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlbumScreen(
    navController: NavController,
    viewModel: AlbumViewModel = hiltViewModel(),
) {
    val playerConnection = LocalPlayerConnection.current
    val albumPage by viewModel.albumPage.collectAsState()
    val songs by viewModel.songs.collectAsState()
    // Null while the page loads and also when it failed, since getOrNull drops the failure; the
    // header then has no artists line.
    val album = albumPage?.getOrNull()?.album
    Column {
        // The title falls back from the page's title to the first song's album name, then to an
        // empty string, as while both are still loading.
        TopAppBar(
            title = { Text(album?.title ?: songs?.firstOrNull()?.song?.albumName.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp) {
                    Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
                }
            },
        )
        // Copied into a local val so the when below can smart-cast it; a delegated property such
        // as songs cannot be smart-cast.
        val albumSongs = songs
        when {
            albumSongs == null -> ShimmerHost { repeat(4) { ListItemPlaceHolder() } }
            albumSongs.isEmpty() -> EmptyPlaceholder(R.drawable.album, stringResource(R.string.album_not_found))
            else -> LazyColumn {
                item(key = "header") {
                    Column(Modifier.padding(12.dp)) {
                        album?.let { Text(it.artists.joinToString { artist -> artist.name }, style = MaterialTheme.typography.titleMedium) }
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(top = 12.dp)) {
                            // playerConnection may be null here, since this screen does not return
                            // early on it; the buttons then do nothing.
                            Button(onClick = { playerConnection?.playSongs(albumSongs) }) {
                                Icon(painterResource(R.drawable.play), contentDescription = null)
                                Spacer(Modifier.width(8.dp))
                                Text(stringResource(R.string.play))
                            }
                            // shuffled() builds a new random order on each tap, and playback
                            // starts from the first song of that order.
                            OutlinedButton(onClick = { playerConnection?.playSongs(albumSongs.shuffled()) }) {
                                Icon(painterResource(R.drawable.shuffle), contentDescription = null)
                                Spacer(Modifier.width(8.dp))
                                Text(stringResource(R.string.shuffle))
                            }
                        }
                    }
                }
                // Rows are keyed by song id, so each id may appear only once in the list. Tapping
                // a row plays the whole album from that row, e.g. the third row calls
                // playSongs(albumSongs, 2).
                itemsIndexed(albumSongs, key = { _, song -> song.id }) { index, song ->
                    SongRow(
                        song = song,
                        navController = navController,
                        onClick = { playerConnection?.playSongs(albumSongs, index) },
                        moreIcon = { Icon(painterResource(R.drawable.more_vert), contentDescription = null) },
                    )
                }
            }
        }
    }
}
