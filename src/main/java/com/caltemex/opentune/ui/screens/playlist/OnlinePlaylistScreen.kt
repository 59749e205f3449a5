/*
 * Renders a YouTube playlist page from the view model. The top bar shows the title and, once a
 * page exists, a menu for the whole playlist. Below it is one of three things: shimmer rows while
 * nothing has arrived, a not-found placeholder when the result holds no page, or the play, shuffle
 * and radio buttons above the song rows. The page's songs are converted once per page into library
 * songs, and that converted list feeds both the shuffle button and the selection menu. Play, radio
 * and row taps instead hand the player YouTube queues built from the playlist or video id.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.extensions.toSong
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.shimmer.ListItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost
import com.caltemex.opentune.ui.menu.SelectionSongMenu
import com.caltemex.opentune.ui.menu.YouTubePlaylistMenu
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs
import com.caltemex.opentune.viewmodels.OnlinePlaylistViewModel
import kotlinx.coroutines.launch

// A playlist on YouTube: play it (then its radio follows), shuffle it, or start its radio.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnlinePlaylistScreen(
    navController: NavController,
    viewModel: OnlinePlaylistViewModel = hiltViewModel(),
) {
    // Nullable, and every play action calls through it with ?., so taps do nothing while there is
    // no player connection.
    val playerConnection = LocalPlayerConnection.current
    // Holds three states: null before any result arrives, a result whose getOrNull is null, or a
    // result carrying the page; the when below shows each state differently.
    val playlistPage by viewModel.playlistPage.collectAsState()
    val page = playlistPage?.getOrNull()
    // Keyed on page, so the conversion to Song runs only when a new page object arrives, not on
    // every recomposition; orEmpty gives an empty list while page is null.
    val songs = remember(page) { page?.songs?.map { it.toSong() }.orEmpty() }
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    // Bound to this composition, so work launched from the selection action is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        TopAppBar(
            title = { Text(page?.playlist?.title.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp) {
                    Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
                }
            },
            actions = {
                if (page != null) {
                    // Offered only when page is non-null, because the menu needs page.playlist and
                    // page.songs; page is a local val, so the smart cast still holds inside these
                    // lambdas.
                    IconButton(
                        onClick = {
                            menuState.show {
                                YouTubePlaylistMenu(
                                    playlist = page.playlist,
                                    songs = page.songs,
                                    coroutineScope = coroutineScope,
                                    onDismiss = menuState::dismiss,
                                    // All the songs, stored so that the selection menu can add them to playlists.
                                    selectAction = {
                                        coroutineScope.launch {
                                            // Runs inside the launched coroutine, so every song's
                                            // metadata goes to the database before the next line
                                            // swaps in the selection menu.
                                            page.songs.forEach { database.insert(it.toMediaMetadata()) }
                                            // Replaces the playlist menu in the shared menu state
                                            // with a selection over the converted songs;
                                            // clearAction is empty here, so the menu's clear does
                                            // nothing extra on this screen.
                                            menuState.show { SelectionSongMenu(songSelection = songs, onDismiss = menuState::dismiss, clearAction = {}) }
                                        }
                                    },
                                )
                            }
                        },
                    ) { Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options)) }
                }
            },
        )
        when {
            // Checked before page. A null playlistPage shows four shimmer rows. A result with no
            // page falls to the next branch, so the list below is composed only with a non-null
            // page.
            playlistPage == null -> ShimmerHost { repeat(4) { ListItemPlaceHolder() } }
            page == null -> EmptyPlaceholder(R.drawable.queue_music, stringResource(R.string.playlist_not_found))
            else -> LazyColumn {
                // A fixed key keeps the button row apart from the song rows, which are keyed by
                // song id.
                item(key = "buttons") {
                    // Narrow padding, so that the three fit a narrow screen's width.
                    val padding = PaddingValues(8.dp)
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(12.dp)) {
                        // Builds the queue from the playlist id alone, not from the songs list on
                        // screen.
                        Button(onClick = { playerConnection?.playQueue(YouTubeQueue(WatchEndpoint(playlistId = page.playlist.id))) }, contentPadding = padding) {
                            Icon(painterResource(R.drawable.play), contentDescription = null)
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(R.string.play))
                        }
                        // Unlike play and radio, shuffle uses the converted songs already shown;
                        // shuffled returns a new order on each tap and leaves songs unchanged.
                        OutlinedButton(onClick = { playerConnection?.playSongs(songs.shuffled()) }, contentPadding = padding) {
                            Icon(painterResource(R.drawable.shuffle), contentDescription = null)
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(R.string.shuffle))
                        }
                        // Uses the page's own radio endpoint rather than the playlist id.
                        OutlinedButton(onClick = { playerConnection?.playQueue(YouTubeQueue(page.radioEndpoint)) }, contentPadding = padding) {
                            Icon(painterResource(R.drawable.radio), contentDescription = null)
                            Spacer(Modifier.width(8.dp))
                            Text(stringResource(R.string.radio))
                        }
                    }
                }
                // Each tap passes both the song's video id and the playlist id, so the queue
                // starts at that video in the context of this playlist.
                itemsIndexed(songs, key = { _, song -> song.id }) { _, song ->
                    SongRow(
                        song = song,
                        navController = navController,
                        onClick = {
                            playerConnection?.playQueue(YouTubeQueue(WatchEndpoint(videoId = song.id, playlistId = page.playlist.id)))
                        },
                        moreIcon = { Icon(painterResource(R.drawable.more_vert), contentDescription = null) },
                    )
                }
            }
        }
    }
}
