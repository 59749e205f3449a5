/*
 * Registers the search, online-result and recognition routes, and builds a search screen whose one
 * text field feeds either a library search or online suggestions, chosen by a saved source toggle.
 * SearchScreen owns the query and the source. It hands the query text to LocalSearchScreen or
 * OnlineSearchScreen, and each of those pushes the trimmed text into its view model in a
 * LaunchedEffect and renders what that view model emits. Every online search, whether from the
 * keyboard, a history row or a suggestion, goes through the same onSearch lambda. That lambda
 * records the query in history before it navigates to the encoded results route.
 */
package com.caltemex.opentune.ui.screens.search

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.ui.screens.musicrecognition.MusicRecognitionScreen
import com.caltemex.opentune.viewmodels.LocalSearchViewModel
import com.caltemex.opentune.viewmodels.OnlineSearchSuggestionViewModel

/**
 * The query segment arrives Uri-encoded from onSearch, so a query containing "/" or "?" stays a
 * single path segment.
 */
fun NavGraphBuilder.searchRoutes(navController: NavHostController) {
    composable("search") { SearchScreen(navController) }
    composable("search/{query}") { OnlineSearchResult(navController) }
    composable("recognition") { MusicRecognitionScreen(navController) }
}

/**
 * Picks which list sits under the field; SearchScreen starts on ONLINE.
 */
private enum class SearchSource { LOCAL, ONLINE }

/**
 * The search field over the library's results or, online, the suggestions for what is typed. The
 * microphone opens music recognition; the last button switches between the library and online.
 */
@Composable
fun SearchScreen(
    navController: NavController,
    suggestionViewModel: OnlineSearchSuggestionViewModel = hiltViewModel(),
) {
    // TextFieldValue.Saver keeps the text and the cursor through recreation, and the source below
    // is saved too, so the screen comes back on the same list.
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    var source by rememberSaveable { mutableStateOf(SearchSource.ONLINE) }
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once when the screen enters composition, so the field takes focus at
    // once and does not grab it again on recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // An online search opens its results and becomes the newest in the history.
    val onSearch = { searchQuery: String ->
        suggestionViewModel.addToHistory(searchQuery)
        navController.navigate("search/${Uri.encode(searchQuery)}")
    }

    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(painterResource(R.drawable.arrow_back), stringResource(R.string.back_button_desc))
            }
            // The keyboard search action works only online and only for non-blank text, and it
            // searches the trimmed text, so "  abba " searches "abba". In library mode the action
            // does nothing, because the library list already follows every keystroke. The weight
            // lets the field take whatever width the buttons leave.
            TextField(
                value = query,
                onValueChange = { query = it },
                placeholder = {
                    Text(stringResource(if (source == SearchSource.ONLINE) R.string.search_yt_music else R.string.search_library))
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    if (source == SearchSource.ONLINE && query.text.isNotBlank()) onSearch(query.text.trim())
                }),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                ),
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
            )
            // The clear button shows only while there is text. An empty TextFieldValue also resets
            // the cursor, and through the child LaunchedEffect keys it empties the view model's
            // query.
            if (query.text.isNotEmpty()) {
                IconButton(onClick = { query = TextFieldValue() }) {
                    Icon(painterResource(R.drawable.close), stringResource(R.string.close))
                }
            }
            IconButton(onClick = { navController.navigate("recognition") }) {
                Icon(painterResource(R.drawable.mic), stringResource(R.string.music_recognition))
            }
            // The icon shows the source a tap switches to, not the current one, so the ONLINE
            // state shows the library icon.
            IconButton(onClick = { source = if (source == SearchSource.ONLINE) SearchSource.LOCAL else SearchSource.ONLINE }) {
                if (source == SearchSource.ONLINE) {
                    Icon(painterResource(R.drawable.library_music), stringResource(R.string.search_library))
                } else {
                    Icon(painterResource(R.drawable.language), stringResource(R.string.search_online))
                }
            }
        }
        // Only the chosen list is composed. When the user switches back, that screen's
        // LaunchedEffect runs again and resends the current text to its view model.
        when (source) {
            SearchSource.LOCAL -> LocalSearchScreen(query.text, navController)
            SearchSource.ONLINE -> OnlineSearchScreen(query.text, navController, onSearch, suggestionViewModel)
        }
    }
}

/** The library's songs, albums, artists and playlists whose names hold the query. */
@Composable
fun LocalSearchScreen(
    query: String,
    navController: NavController,
    viewModel: LocalSearchViewModel = hiltViewModel(),
) {
    // Keyed on the raw text, so every keystroke relaunches this. The view model receives the
    // trimmed value, so "rock " and "rock" give it the same string.
    LaunchedEffect(query) { viewModel.query.value = query.trim() }
    val result by viewModel.result.collectAsState()
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    // Without a player connection the metadata is null and isPlaying is false, so no song row is
    // marked active.
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState()?.value
    val isPlaying = playerConnection?.isPlaying?.collectAsState()?.value == true

    LazyColumn {
        // Until the first result arrives, nothing is emitted, not even the empty message. The
        // local val shadows the state so all rows read one snapshot.
        val result = result ?: return@LazyColumn
        // The type prefixes keep keys unique across the sections, so a song and an album with the
        // same id don't collide.
        itemsIndexed(result.songs, key = { _, song -> "song/${song.id}" }) { index, song ->
            SongListItem(
                song = song,
                isActive = song.id == mediaMetadata?.id,
                isPlaying = isPlaying,
                trailingContent = {
                    IconButton(
                        onClick = {
                            menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) }
                        },
                        content = `ComposableSingletons$LocalSearchScreenKt`.moreIcon,
                    )
                },
                modifier = Modifier.clickable {
                    // Tapping queues every song result and starts at the tapped one. For example,
                    // tapping the third of five results queues all five from index 2.
                    playerConnection?.playQueue(ListQueue(result.songs.map { it.toMediaItem() }, index))
                },
            )
        }
        // Albums and playlists get rounded thumbnails and artists get circles. Each row opens its
        // own route by id, and playlists use the local_playlist route with the outer item's id.
        items(result.albums, key = { "album/${it.id}" }) { album ->
            LibraryItemRow(album.title, album.thumbnailUrl, RoundedCornerShape(6.dp)) { navController.navigate("album/${album.id}") }
        }
        items(result.artists, key = { "artist/${it.id}" }) { artist ->
            LibraryItemRow(artist.name, artist.thumbnailUrl, CircleShape) { navController.navigate("artist/${artist.id}") }
        }
        items(result.playlists, key = { "playlist/${it.id}" }) { playlist ->
            LibraryItemRow(playlist.playlist.name, playlist.playlist.thumbnailUrl, RoundedCornerShape(6.dp)) {
                navController.navigate("local_playlist/${playlist.id}")
            }
        }
        // The empty item comes after the four sections and only once a result reports isEmpty.
        if (result.isEmpty) item(key = "empty", content = `ComposableSingletons$LocalSearchScreenKt`.emptyItem)
    }
}

/**
 * A row with no subtitle and a fixed-size thumbnail that is never marked active or playing; the
 * whole row takes the click.
 */
@Composable
private fun LibraryItemRow(
    title: String,
    thumbnailUrl: String?,
    shape: Shape,
    onClick: () -> Unit,
) = ListItem(
    title = title,
    subtitle = null,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = shape,
            modifier = Modifier.size(listThumbnailSize),
        )
    },
    modifier = Modifier.clickable(onClick = onClick),
)

/**
 * While typing: earlier queries that start with the text (removable), YouTube's suggestions, then
 * the items it suggests. Choosing a query searches it.
 */
@Composable
fun OnlineSearchScreen(
    query: String,
    navController: NavController,
    onSearch: (String) -> Unit,
    viewModel: OnlineSearchSuggestionViewModel = hiltViewModel(),
) {
    // This uses the same pattern as the library list. The view model's viewState supplies the
    // history, suggestions and items, drawn below in that order.
    LaunchedEffect(query) { viewModel.query.value = query.trim() }
    val viewState by viewModel.viewState.collectAsState()

    LazyColumn {
        // A history row searches its query again through onSearch, which adds it to history anew.
        // The close button removes only that one entry.
        items(viewState.history, key = { "history/${it.id}" }) { history ->
            SuggestionRow(text = history.query, icon = R.drawable.history, onClick = { onSearch(history.query) }) {
                IconButton(onClick = { viewModel.removeFromHistory(history) }) {
                    Icon(painterResource(R.drawable.close), stringResource(R.string.remove_from_history))
                }
            }
        }
        // The suggestion text itself is the key, so this list relies on the suggestion strings
        // being distinct.
        items(viewState.suggestions, key = { "suggestion/$it" }) { suggestion ->
            SuggestionRow(text = suggestion, icon = R.drawable.search, onClick = { onSearch(suggestion) })
        }
        // Each suggested item gets the navController for its own navigation and the shared more
        // icon.
        items(viewState.items, key = { "item/${it.id}" }) { item ->
            YouTubeItemRow(item, navController, `ComposableSingletons$OnlineSearchScreenKt`.moreIcon)
        }
    }
}

@Composable
private fun SuggestionRow(
    text: String,
    icon: Int,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit = {},
) {
    // The row is full width and 56 dp tall. The text keeps to one line with an ellipsis and takes
    // the width between the icon and the trailing slot, which is empty by default. Clickable comes
    // before padding, so the padded start area also takes taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(start = 16.dp),
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
        )
        trailingContent()
    }
}
