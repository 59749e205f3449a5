/*
 * Lays out a playlist of library songs for several screens. Each caller supplies its icons,
 * thumbnail, placeholder and search text as a PlaylistSongsLambdas bundle. The layout keeps a
 * saveable search flag and query. The songs that match the query are the list that play, shuffle
 * and every row tap hand to the player, so positions always refer to what is on screen. Opening
 * search hides the header, and the system back closes search and clears the query.
 * autoPlaylistLambdas is a ready bundle built from the package's top-level singletons.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs

// The lambdas of a playlist of songs that come from its screen's singletons.
internal class PlaylistSongsLambdas(
    val emptyItem: @Composable LazyItemScope.() -> Unit,
    val playIcon: @Composable RowScope.() -> Unit,
    val shuffleIcon: @Composable RowScope.() -> Unit,
    val thumbnail: @Composable () -> Unit,
    val moreIcon: @Composable () -> Unit,
    val searchTitle: @Composable () -> Unit,
    val searchIcon: @Composable () -> Unit,
)

// The liked, downloaded and cached playlists take the top-level singletons of this package.
internal val autoPlaylistLambdas = PlaylistSongsLambdas(
    emptyItem = emptyPlaceholderItem,
    playIcon = playButtonIcon,
    shuffleIcon = shuffleButtonIcon,
    thumbnail = queueMusicBox,
    moreIcon = moreVertIcon,
    searchTitle = searchTitleText,
    searchIcon = searchIcon,
)

/**
 * A playlist of library songs (null while they load): play and shuffle, the songs (tap plays them
 * from one; long press or the more button opens its menu; trailingContent comes before that button),
 * the empty placeholder, and a search in the top bar that filters them by title or artist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlaylistSongsLayout(
    title: String,
    songs: List<Song>?,
    navController: NavController,
    lambdas: PlaylistSongsLambdas,
    headerContent: @Composable () -> Unit = {},
    trailingContent: @Composable RowScope.(Song) -> Unit = {},
    isFromCache: Boolean = false,
) {
    val playerConnection = LocalPlayerConnection.current
    // Saveable, so an open search and its text survive configuration changes and saved-state
    // restoration.
    var isSearching by rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    // Enabled only while searching, so back navigates normally otherwise; clearing query also
    // brings the full list back.
    BackHandler(isSearching) {
        isSearching = false
        query = ""
    }
    // Recomputed on every recomposition from the current query. A null songs list, meaning still
    // loading, gives an empty list.
    val shown = songs.orEmpty().filter { song ->
        song.song.title.contains(query, ignoreCase = true) || song.artists.any { it.name.contains(query, ignoreCase = true) }
    }
    Column {
        TopAppBar(
            title = {
                if (isSearching) {
                    // Remembered only while the search field is in composition, so each opening of
                    // search gets a fresh requester.
                    val focusRequester = remember { FocusRequester() }
                    TextField(
                        value = query,
                        onValueChange = { query = it },
                        placeholder = lambdas.searchTitle,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    )
                    // Keyed on Unit, so focus is requested once each time the field appears, not
                    // again on every keystroke.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                } else {
                    Text(title)
                }
            },
            actions = {
                if (!isSearching) IconButton(onClick = { isSearching = true }, content = lambdas.searchIcon)
            },
        )
        LazyColumn {
            // The header with its title, play and shuffle is left out while searching, so only the
            // matching rows remain.
            if (!isSearching) {
                item(key = "header") {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A fixed 56 dp tile, clipped to rounded corners and filled with the
                            // surface variant colour, so the thumbnail lambda draws on a uniform
                            // rounded background.
                            Box(
                                Modifier
                                    .size(56.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(MaterialTheme.colorScheme.surfaceVariant),
                            ) { lambdas.thumbnail() }
                            Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(start = 12.dp))
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(top = 12.dp)) {
                            // Both buttons pass shown; shuffled plays a new order without changing
                            // shown itself.
                            Button(onClick = { playerConnection?.playSongs(shown) }, content = lambdas.playIcon)
                            OutlinedButton(onClick = { playerConnection?.playSongs(shown.shuffled()) }, content = lambdas.shuffleIcon)
                        }
                        // Caller content goes under the buttons, still inside the padded column.
                        headerContent()
                    }
                }
            }
            // Shown only for a loaded, empty list. Null songs while loading, or a search that
            // matches nothing in a non-empty list, show no placeholder.
            if (songs?.isEmpty() == true) item(key = "empty", content = lambdas.emptyItem)
            // index counts within shown, the same list given to playSongs, so a tap starts at that
            // song even when filtered. For example, if the query matches only songs 3 and 7,
            // tapping the second row plays shown from index 1, which is song 7.
            itemsIndexed(shown, key = { _, song -> song.id }) { index, song ->
                SongRow(
                    song = song,
                    navController = navController,
                    onClick = { playerConnection?.playSongs(shown, index) },
                    moreIcon = lambdas.moreIcon,
                    trailingContent = { trailingContent(song) },
                    isFromCache = isFromCache,
                )
            }
        }
    }
}
