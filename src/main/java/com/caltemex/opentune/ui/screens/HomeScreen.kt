/*
 * Builds the home feed as one LazyColumn of sections. Each section is a title item followed by one
 * item holding a horizontal grid or row. Section data comes from the view model's flows, and the
 * player's current media decides which song tile is marked active. The category chips set a saved
 * section title. While one is chosen and the chips are on, only the home page section with that
 * title renders. Song taps toggle or start playback, long presses open menus through the shared
 * menu state, and titles with an endpoint open browse routes.
 */
package com.caltemex.opentune.ui.screens

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.ShowHomeCategoryChipsKey
import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.SongGridItem
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.HomeViewModel

// Heights of the rows of the home grids: a grid tile, and a list row.
private val GridRowHeight = 204.dp
/**
 * Used with GridRowHeight to size each grid exactly. A four-row list grid is 64 × 4 = 256 dp tall,
 * and a two-row tile grid is 204 × 2 = 408 dp.
 */
private val ListRowHeight = 64.dp
/**
 * Fixed width for every list row in the quick picks, forgotten favourites and liked-song grids, so
 * each column of rows has the same width.
 */
private val ListItemWidth = 300.dp

/**
 * Plays the speed dial as a queue from the song at index.
 */
fun playSpeedDialQueue(
    songs: List<Song>,
    playerConnection: PlayerConnection,
    context: Context,
    index: Int,
) = playerConnection.playQueue(ListQueue(songs.map { it.toMediaItem() }, index))

/**
 * The home tab: sections of the library's songs and items, then YouTube's home page and what it
 * finds like the songs played lately. A section shows only when it has items. The category chips
 * (a setting) name the home page's sections; while one is chosen, its section shows alone.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // With no player connection the composable returns before building any section.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()

    // Read once a composition: the lists' lazy layouts then count and draw the same items.
    val speedDial = viewModel.speedDial.collectAsState().value
    val quickPicks = viewModel.quickPicks.collectAsState().value
    val keepListening = viewModel.keepListening.collectAsState().value
    val forgottenFavorites = viewModel.forgottenFavorites.collectAsState().value
    val favorites = viewModel.favorites.collectAsState().value
    val accountPlaylists = viewModel.accountPlaylists.collectAsState().value
    val homePage = viewModel.homePage.collectAsState().value
    val similarRecommendations = viewModel.similarRecommendations.collectAsState().value
    // Speed dial may list a song more than once. distinctBy keeps the first occurrence of each id,
    // which the grid needs because its keys are song ids and lazy keys must be unique. The list is
    // recomputed only when speedDial changes.
    val distinctSpeedDial = remember(speedDial) { speedDial.distinctBy { it.id } }
    // Defaults to true when the preference has never been set.
    val showCategoryChips by rememberPreference(ShowHomeCategoryChipsKey, true)
    // Holds the chosen section title, or null for all sections. rememberSaveable keeps it across
    // configuration changes.
    var category by rememberSaveable { mutableStateOf<String?>(null) }
    // Turning the chips off brings every section back even when a category was saved earlier,
    // because the saved value is ignored rather than cleared.
    val showAll = category == null || !showCategoryChips

    // Unkeyed sections: the list stays at its top while sections before the shown ones load.
    LazyColumn {
        // The chip row needs the home page's section titles, so it is absent until the home page
        // has loaded.
        if (showCategoryChips && homePage != null) {
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    homePage.sections.forEach { section ->
                        item {
                            // Tapping the chosen chip fails the takeIf and sets category to null,
                            // which shows everything. Tapping another chip selects its title.
                            // Titles are the only identity, so sections with equal titles are
                            // selected together.
                            FilterChip(
                                selected = section.title == category,
                                onClick = { category = section.title.takeIf { it != category } },
                                label = { Text(section.title) },
                            )
                        }
                    }
                }
            }
        }

        // Library sections render only while no category is in force. Choosing a chip hides all of
        // them and leaves just the matching home page section.
        if (showAll && distinctSpeedDial.isNotEmpty()) {
            sectionTitle(R.string.speed_dial)
            item {
                // A grid with two fixed rows, twice the tile height tall. Items fill each column
                // top to bottom, so indices 0 and 1 share the first column.
                LazyHorizontalGrid(rows = GridCells.Fixed(2), modifier = Modifier.height(GridRowHeight * 2)) {
                    items(
                        count = distinctSpeedDial.size,
                        key = SpeedDialKey({ (it as Song).id }, distinctSpeedDial),
                        span = SpeedDialSpan({ _, _ -> GridItemSpan(1) }, distinctSpeedDial),
                        contentType = SpeedDialContentType({ null }, distinctSpeedDial),
                    ) { index ->
                        val song = distinctSpeedDial[index]
                        // Both isActive and the index refer to distinctSpeedDial. An index into
                        // the original speedDial list would differ once a duplicate has been
                        // dropped.
                        val isActive = song.id == mediaMetadata?.id
                        SongGridItem(
                            song = song,
                            isActive = isActive,
                            isPlaying = isPlaying,
                            modifier = Modifier.combinedClickable(
                                onClick = SpeedDialPlayAction(isActive, playerConnection, index, distinctSpeedDial, context),
                                onLongClick = SpeedDialLongPressAction(haptic, menuState, song, navController),
                            ),
                        )
                    }
                }
            }
        }

        if (showAll && quickPicks.isNotEmpty()) {
            sectionTitle(R.string.quick_picks)
            item {
                // Four rows of list height: songs fill a column of four before the next column
                // starts, so quick pick index 4 opens the second column.
                LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier.height(ListRowHeight * 4)) {
                    // Keys are song ids, so quick picks must not hold the same song twice; lazy
                    // layouts reject duplicate keys.
                    items(count = quickPicks.size, key = { quickPicks[it].id }) { index ->
                        val song = quickPicks[index]
                        val isActive = song.id == mediaMetadata?.id
                        SongListItem(
                            song = song,
                            isActive = isActive,
                            isPlaying = isPlaying,
                            isSwipeable = false,
                            modifier = Modifier
                                .width(ListItemWidth)
                                .combinedClickable(
                                    onClick = {
                                        if (isActive) {
                                            // Same tap rule as the other song tiles: the loaded
                                            // song toggles, and any other song starts a radio
                                            // seeded from it.
                                            playerConnection.player.togglePlayPause()
                                        } else {
                                            playerConnection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
                                        }
                                    },
                                    onLongClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        menuState.show {
                                            SongMenu(
                                                originalSong = song,
                                                navController = navController,
                                                onDismiss = QuickPicksDismissFunction(menuState),
                                            )
                                        }
                                    },
                                ),
                        )
                    }
                }
            }
        }

        if (showAll && keepListening.isNotEmpty()) {
            sectionTitle(R.string.keep_listening)
            item {
                // The item builder is created inside the item, so it captures this composition's
                // list, playback state and scope.
                val keepListeningItem = KeepListeningItem(
                    keepListening, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope,
                )
                LazyHorizontalGrid(rows = GridCells.Fixed(2), modifier = Modifier.height(GridRowHeight * 2)) {
                    items(
                        count = keepListening.size,
                        key = KeepListeningKeyLookup({ (it as LocalItem).id }, keepListening),
                        span = KeepListeningSpan({ _, _ -> GridItemSpan(1) }, keepListening),
                        contentType = KeepListeningContentTypeLookup(KeepListeningNullFunction, keepListening),
                    ) { index -> keepListeningItem(this, index) }
                }
            }
        }

        if (showAll && forgottenFavorites.isNotEmpty()) {
            sectionTitle(R.string.forgotten_favorites)
            item {
                LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier.height(ListRowHeight * 4)) {
                    items(
                        count = forgottenFavorites.size,
                        key = ForgottenFavoritesSectionKeyLookup({ (it as Song).id }, forgottenFavorites),
                        contentType = { ForgottenFavoritesSectionDefaultContentType(forgottenFavorites[it]) },
                    ) { index ->
                        val song = forgottenFavorites[index]
                        // Unlike quick picks, these rows have a trailing action as well as a long
                        // press. Both are given the same haptic, menu state, song and
                        // navController.
                        SongListItem(
                            song = song,
                            isActive = song.id == mediaMetadata?.id,
                            isPlaying = isPlaying,
                            isSwipeable = false,
                            trailingContent = { ForgottenFavoritesSectionRowAction(haptic, menuState, song, navController)(this) },
                            modifier = Modifier
                                .width(ListItemWidth)
                                .combinedClickable(
                                    onClick = ForgottenFavoritesSectionPlay(song, mediaMetadata, playerConnection),
                                    onLongClick = ForgottenFavoritesSectionLongPress(haptic, menuState, song, navController),
                                ),
                        )
                    }
                }
            }
        }

        if (showAll && favorites.isNotEmpty()) {
            sectionTitle(R.string.liked_songs)
            item {
                val favoritesGridItem = FavoritesGridItem(
                    favorites, mediaMetadata, ListItemWidth, haptic, menuState, navController, playerConnection, isPlaying,
                )
                // Keys come straight from the favourites' ids, so a liked song may appear only
                // once in this grid.
                LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier.height(ListRowHeight * 4)) {
                    items(
                        count = favorites.size,
                        key = { favorites[it].id },
                        span = FavoritesGridSpan({ _, _ -> GridItemSpan(1) }, favorites),
                        contentType = FavoritesGridContentType({ null }, favorites),
                    ) { index -> favoritesGridItem(this, index) }
                }
            }
        }

        // This title is built inline rather than through sectionTitle, because it adds the account
        // label above the playlists heading.
        if (showAll && accountPlaylists.isNotEmpty()) {
            item {
                SectionTitle(title = stringResource(R.string.playlists), label = stringResource(R.string.account))
            }
            item {
                val itemContent = AccountPlaylistsSectionItemContent(
                    accountPlaylists, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope,
                )
                LazyRow {
                    items(
                        count = accountPlaylists.size,
                        key = AccountPlaylistsSectionKeyLookup({ (it as YTItem).id }, accountPlaylists),
                        contentType = AccountPlaylistsSectionContentTypeLookup(AccountPlaylistsSectionDefaultContentType, accountPlaylists),
                    ) { index -> itemContent(this, index) }
                }
            }
        }

        // Home page sections keep their given order and come after the library sections. A section
        // with no items is skipped even when its chip is selected, which leaves only the chip row
        // on screen.
        homePage?.sections?.forEach { section ->
            if (section.items.isNotEmpty() && (showAll || section.title == category)) {
                item {
                    // A title is tappable only when its section has an endpoint, and a tap opens
                    // the browse route for that endpoint's browseId. With a null onClick,
                    // SectionTitle adds no click handling.
                    SectionTitle(
                        title = section.title,
                        onClick = section.endpoint?.let { endpoint -> { navController.navigate("browse/${endpoint.browseId}") } },
                    )
                }
                item {
                    val sectionItem = HomePageSectionItem(
                        section.items, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope,
                    )
                    LazyRow {
                        items(
                            count = section.items.size,
                            key = HomePageSectionKeyLookup({ (it as YTItem).id }, section.items),
                            contentType = HomePageSectionContentTypeLookup(HomePageSectionNullFunction, section.items),
                        ) { index -> sectionItem(this, index) }
                    }
                }
            }
        }

        // Adds one block per recommendation, titled with the song it is similar to. Like the
        // library sections, these blocks hide whenever a category is in force.
        similarRecommendations.forEach { recommendation ->
            if (showAll && recommendation.items.isNotEmpty()) {
                item {
                    SectionTitle(title = recommendation.title.song.title, label = stringResource(R.string.similar_to))
                }
                item {
                    val itemContent = SimilarRecommendationsItemContent(
                        recommendation.items, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope,
                    )
                    LazyRow {
                        items(
                            count = recommendation.items.size,
                            key = SimilarRecommendationsKey({ (it as YTItem).id }, recommendation.items),
                            contentType = SimilarRecommendationsContentType(SimilarRecommendationsNullFunction, recommendation.items),
                        ) { index -> itemContent(this, index) }
                    }
                }
            }
        }
    }
}

/**
 * Adds one unkeyed item to the outer list whose title is looked up from a string resource id.
 */
private fun LazyListScope.sectionTitle(title: Int) = item {
    SectionTitle(title = stringResource(title))
}

@Composable
private fun SectionTitle(
    title: String,
    label: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // clickable is applied before padding, so the whole padded area responds to taps, not only the
    // text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        // The optional label sits above the title in a smaller style using the secondary colour.
        if (label != null) {
            Text(text = label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.secondary)
        }
        Text(text = title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    }
}
