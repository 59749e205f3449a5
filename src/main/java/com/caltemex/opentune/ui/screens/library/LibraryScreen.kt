/*
 * Holds the Library tab's dispatch and the parts that the library screens share. LibraryScreen
 * picks a screen from the view model's filter, or from the stored default chip while that filter
 * is null. Each screen passes its chips, actions and lazy content to LibraryItems, which reads the
 * view-type and grid-size preferences and draws either a list or a grid. The LocalItem extensions
 * give songs, albums, artists and playlists one title, subtitle, thumbnail and shape, so the row,
 * cell and navigation helpers can treat all four alike.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.DefaultLibraryChipKey
import com.caltemex.opentune.constants.GridItemSize
import com.caltemex.opentune.constants.GridItemSizeKey
import com.caltemex.opentune.constants.LibraryFilter
import com.caltemex.opentune.constants.LibraryViewType
import com.caltemex.opentune.constants.LibraryViewTypeKey
import com.caltemex.opentune.constants.NewLibraryDesignKey
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.ui.component.DraggableScrollbar
import com.caltemex.opentune.ui.component.GridItem
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.menu.ArtistMenu
import com.caltemex.opentune.ui.menu.PlaylistMenu
import com.caltemex.opentune.ui.component.PlaylistGridItem
import com.caltemex.opentune.ui.component.SongGridItem
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.ui.screens.settings.LibraryFilterFlowCollector
import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.LibraryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The Library tab: the whole library mixed, or one kind of item as its chip chooses. The chip
 * starts as the default_lib_chips setting says.
 */
@Composable
fun LibraryScreen(
    navController: NavController,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    // This falls back to LIBRARY when no usable value is stored.
    val defaultFilter by rememberEnumPreference(DefaultLibraryChipKey) { data ->
        flow<LibraryFilter> { data.collect(LibraryFilterFlowCollector(this, DefaultLibraryChipKey, LibraryFilter.LIBRARY)) }
    }
    // This sets LIBRARY rather than null. After a chip is closed, the tab stays on the mix even if
    // the stored default names another kind.
    val onDeselect = { viewModel.filter = LibraryFilter.LIBRARY }
    // Once the view model's filter is set, it wins. While it is null the stored default decides,
    // so a default of SONGS opens LibrarySongsScreen first.
    when (viewModel.filter ?: defaultFilter) {
        // Choosing a chip on the mix stores it in the view model, and the next composition
        // switches to that branch.
        LibraryFilter.LIBRARY -> LibraryMixScreen(navController, onFilterSelect = { viewModel.filter = it })
        LibraryFilter.PLAYLISTS -> LibraryPlaylistsScreen(navController, onDeselect)
        LibraryFilter.SONGS -> LibrarySongsScreen(navController, onDeselect)
        LibraryFilter.ALBUMS -> LibraryAlbumsScreen(navController, onDeselect)
        LibraryFilter.ARTISTS -> LibraryArtistsScreen(navController, onDeselect)
    }
}

// An enum stored by name; a missing or unknown name reads as defaultValue.
internal inline fun <reified E : Enum<E>> Flow<Preferences>.enumPreference(key: Preferences.Key<String>, defaultValue: E): Flow<E> =
    map { preferences -> preferences[key]?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: defaultValue }

/**
 * The chips of a library screen: the screen's own chip, then the chips of its filter. The new library
 * design keeps them on one line that scrolls sideways; the old one wraps them onto more lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun <E : Enum<E>> LibraryChips(
    filters: List<Pair<E, Int>>,
    filter: E?,
    onFilterChange: (E) -> Unit,
    ownChip: @Composable () -> Unit = {},
) {
    // This is read here so that every screen's chips follow the same design setting.
    val newDesign by rememberPreference(NewLibraryDesignKey, false)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .then(if (newDesign) Modifier.horizontalScroll(rememberScrollState()) else Modifier),
    ) {
        // The own chip comes before the filter chips. Screens without one rely on the default,
        // which draws nothing.
        ownChip()
        // A chip is selected only when its value equals filter, so passing null, as the mix screen
        // does, leaves every chip unselected. A tap reports the chip's value even when that chip
        // is already selected.
        filters.forEach { (value, text) ->
            FilterChip(
                selected = value == filter,
                onClick = { onFilterChange(value) },
                label = { Text(stringResource(text)) },
            )
        }
    }
}

// The chip of the kind a library screen shows; closing it returns to the whole library.
@Composable
internal fun OwnChip(
    title: @Composable () -> Unit,
    closeIcon: @Composable () -> Unit,
    onDeselect: () -> Unit,
) = FilterChip(selected = true, onClick = onDeselect, label = title, trailingIcon = closeIcon)

/** The sort type's menu and the direction of the order. */
@Composable
internal fun <T : Enum<T>> RowScope.SortHeader(
    sortType: T,
    sortDescending: Boolean,
    sortTypes: List<Pair<T, Int>>,
    onSortTypeChange: (T) -> Unit,
    onSortDescendingChange: (Boolean) -> Unit,
) {
    // This state is local to the header, so the menu starts closed whenever the header enters
    // composition again.
    var menuExpanded by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { menuExpanded = true }) {
            // sortType must appear in sortTypes, because first throws NoSuchElementException when
            // no pair matches.
            Text(stringResource(sortTypes.first { it.first == sortType }.second))
        }
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            // The menu lists the types in the order of sortTypes. Picking one reports it and
            // closes the menu.
            sortTypes.forEach { (type, text) ->
                DropdownMenuItem(
                    text = { Text(stringResource(text)) },
                    onClick = {
                        onSortTypeChange(type)
                        menuExpanded = false
                    },
                )
            }
        }
    }
    // Each tap reports the opposite direction. The arrow points down while the order is
    // descending.
    IconButton(onClick = { onSortDescendingChange(!sortDescending) }) {
        Icon(painterResource(if (sortDescending) R.drawable.arrow_downward else R.drawable.arrow_upward), contentDescription = null)
    }
}

/**
 * A library screen's items as a list or a grid, as the view-type preference says, under a header
 * of chips and a row of actions. The grid's button steps list → big grid → small grid → list.
 */
@Composable
internal fun LibraryItems(
    chips: @Composable () -> Unit,
    isEmpty: Boolean,
    emptyItem: @Composable LazyItemScope.() -> Unit,
    emptyGridItem: @Composable LazyGridItemScope.() -> Unit,
    listContent: LazyListScope.() -> Unit,
    gridContent: LazyGridScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The click handler runs outside composition, so it reaches the data store through this
    // captured context.
    val context = LocalContext.current
    // A missing value reads as LIST for the view type, and as BIG for the grid size below.
    val viewType by rememberEnumPreference(LibraryViewTypeKey) { data ->
        flow<LibraryViewType> { data.collect(LibraryViewTypeCollector(this, LibraryViewTypeKey, LibraryViewType.LIST)) }
    }
    val gridItemSize by rememberEnumPreference(GridItemSizeKey) { data ->
        flow<GridItemSize> { data.collect(GridItemSizeCollector(this, GridItemSizeKey, GridItemSize.BIG)) }
    }
    // The header is held in one lambda so that both the list and the grid can draw it as their
    // first, full-width item.
    val header = @Composable {
        Column {
            chips()
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 6.dp)) {
                actions()
                Spacer(Modifier.weight(1f))
                // The click uses the viewType and gridItemSize from the last composition. From
                // LIST it writes GRID and also resets the size to BIG. From a big grid it only
                // shrinks the size to SMALL. From a small grid it writes LIST and leaves the size
                // at SMALL, which the next step to GRID overwrites with BIG.
                IconButton(
                    onClick = {
                        PreferenceStore.launchEdit(context.dataStore) { preferences ->
                            when {
                                viewType == LibraryViewType.LIST -> {
                                    // Both setters act on the same preferences inside one
                                    // launchEdit block, so the two keys change in a single edit.
                                    LibraryViewTypeSetter(LibraryViewTypeKey, LibraryViewType.GRID)(preferences)
                                    GridItemSizeSetter(GridItemSizeKey, GridItemSize.BIG)(preferences)
                                }
                                gridItemSize == GridItemSize.BIG -> GridItemSizeSetter(GridItemSizeKey, GridItemSize.SMALL)(preferences)
                                else -> LibraryViewTypeSetter(LibraryViewTypeKey, LibraryViewType.LIST)(preferences)
                            }
                        }
                    },
                ) {
                    // The list icon shows in list view, and the grid icon in either grid size.
                    Icon(
                        painterResource(if (viewType == LibraryViewType.LIST) R.drawable.list else R.drawable.grid_view),
                        contentDescription = stringResource(R.string.grid_cell_size),
                    )
                }
            }
        }
    }
    // Each view keeps its own scroll state. Switching the view type discards the old state, so the
    // new view starts at the top.
    if (viewType == LibraryViewType.LIST) {
        val lazyListState = rememberLazyListState()
        Box(Modifier.fillMaxSize()) {
            LazyColumn(state = lazyListState) {
                // The keys header and empty are fixed strings, so no key from a screen's content
                // may equal either of them.
                item(key = "header") { header() }
                // The placeholder sits directly below the header.
                if (isEmpty) item(key = "empty", content = emptyItem)
                listContent()
            }
            // headerItems counts the one header item at index 0.
            DraggableScrollbar(lazyListState, Modifier.align(Alignment.CenterEnd), headerItems = 1)
        }
    } else {
        // Adaptive cells fit as many columns as the minimum width allows. On a grid 360dp wide,
        // 160dp gives 2 columns and 112dp gives 3.
        LazyVerticalGrid(columns = GridCells.Adaptive(if (gridItemSize == GridItemSize.BIG) 160.dp else 112.dp)) {
            // maxLineSpan makes the header, and the placeholder below it, span every column
            // whatever the column count.
            item(key = "header", span = { GridItemSpan(maxLineSpan) }) { header() }
            if (isEmpty) item(key = "empty", span = { GridItemSpan(maxLineSpan) }, content = emptyGridItem)
            gridContent()
        }
    }
}

/**
 * Each of these getters lists all four kinds with no else branch, so a new LocalItem kind must be
 * added to every one of them. The subtitle getter joins artist names with a comma and a space, so
 * artists A and B give "A, B". It turns an empty join into null, so an item with no artists gets
 * no subtitle.
 */
private val LocalItem.title: String
    get() = when (this) {
        is Song -> song.title
        is Album -> album.title
        is Artist -> artist.name
        is Playlist -> playlist.name
    }

// Songs and albums name their artists.
private val LocalItem.subtitle: String?
    get() = when (this) {
        is Song -> artists.joinToString { it.name }
        is Album -> artists.joinToString { it.name }
        is Artist, is Playlist -> null
    }?.ifEmpty { null }

/**
 * The URL may be null, and it is passed to ItemThumbnail as it is.
 */
private val LocalItem.thumbnailUrl: String?
    get() = when (this) {
        is Song -> song.thumbnailUrl
        is Album -> album.thumbnailUrl
        is Artist -> artist.thumbnailUrl
        is Playlist -> playlist.thumbnailUrl
    }

// Artists show round.
private val LocalItem.shape
    get() = if (this is Artist) CircleShape else RoundedCornerShape(6.dp)

/** An album, artist or playlist of the library as a list row. */
@Composable
internal fun LocalItemListItem(
    item: LocalItem,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit = {},
) = ListItem(
    title = item.title,
    subtitle = item.subtitle,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = item.thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = item.shape,
            modifier = Modifier.size(listThumbnailSize),
        )
    },
    modifier = modifier,
    trailingContent = trailingContent,
)

/**
 * Playlists go to PlaylistGridItem along with the playlist itself. Every other kind gets a generic
 * cell built from the shared title, subtitle, thumbnail and shape.
 */
@Composable
internal fun LocalItemGridItem(
    item: LocalItem,
    modifier: Modifier = Modifier,
) = if (item is Playlist) PlaylistGridItem(item, modifier, fillMaxWidth = true) else GridItem(
    title = item.title,
    subtitle = item.subtitle,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = item.thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = item.shape,
            modifier = Modifier.fillMaxSize(),
        )
    },
    modifier = modifier,
    fillMaxWidth = true,
)

/**
 * Each route is built from the item's id. A song has no page of its own, so it maps to Unit;
 * LibrarySongItem handles song taps instead.
 */
internal fun NavController.openLocalItem(item: LocalItem) = when (item) {
    is Album -> navigate("album/${item.id}")
    is Artist -> navigate("artist/${item.id}")
    is Playlist -> navigate("local_playlist/${item.id}")
    is Song -> Unit
}

/**
 * A song of a library screen: a tap plays the screen's songs from it, or pauses and resumes it
 * while it is the current song; a long press or its more button opens its menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LibrarySongItem(
    song: Song,
    songs: List<Song>,
    navController: NavController,
    moreVertIcon: @Composable () -> Unit,
    isGrid: Boolean,
    modifier: Modifier = Modifier,
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val playerConnection = LocalPlayerConnection.current
    // Without a player connection, these fall back to remembered constants: no metadata and not
    // playing. No song then shows as active.
    val mediaMetadata by playerConnection?.mediaMetadata?.collectAsState() ?: remember { mutableStateOf(null) }
    val isPlaying by playerConnection?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    // A song is active when its id equals the id of the current media item.
    val isActive = song.id == mediaMetadata?.id
    val openMenu = {
        menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) }
    }
    // One modifier carries both gestures and goes to either the grid cell or the list row.
    val clickable = modifier.combinedClickable(
        onClick = {
            if (isActive) {
                // Tapping the current song only toggles play and pause, and the queue stays as it
                // is.
                playerConnection?.player?.togglePlayPause()
            } else {
                // Otherwise the whole songs list becomes the queue, starting at this song: for
                // songs a, b and c, a tap on b starts at index 1. indexOf returns the first equal
                // entry, or -1 if song is not in songs.
                playerConnection?.playQueue(ListQueue(items = songs.map { it.toMediaItem() }, startIndex = songs.indexOf(song)))
            }
        },
        onLongClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            openMenu()
        },
    )
    // Only the list row gets a more button. In the grid, the menu opens only with a long press.
    if (isGrid) {
        SongGridItem(song = song, modifier = clickable, isActive = isActive, isPlaying = isPlaying, fillMaxWidth = true)
    } else {
        SongListItem(
            song = song,
            modifier = clickable,
            showInLibraryIcon = true,
            isActive = isActive,
            isPlaying = isPlaying,
            trailingContent = { IconButton(onClick = openMenu, content = moreVertIcon) },
        )
    }
}

// An artist's or a playlist's row opens its menu from its more button.
@Composable
internal fun LocalItemMenuButton(item: LocalItem) {
    val menuState = LocalMenuState.current
    // The scope belongs to this button's composition and is handed to the menu that it opens.
    val coroutineScope = rememberCoroutineScope()
    // Only artists and playlists get a button. For an album or a song, this composable draws
    // nothing.
    if (item is Artist) IconButton(onClick = { menuState.show { ArtistMenu(item.artist, coroutineScope, menuState::dismiss) } }, content = itemMoreVertIcon)
    if (item is Playlist) IconButton(onClick = { menuState.show { PlaylistMenu(item, coroutineScope, menuState::dismiss) } }, content = itemMoreVertIcon)
}
