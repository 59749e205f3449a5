/*
 * Builds the playlists screen from three view-model flows: all playlists, the tags, and the links
 * between playlists and tags. A selected tag filters the playlists before they reach LibraryItems,
 * and the shortcut cards come ahead of the playlists in both the list and the grid. Each playlist
 * opens on tap and shows PlaylistMenu on a long press, or in the list from its more button. The
 * add action sets a flag that shows a dialog; its confirm step trims the name and passes it to
 * createPlaylist.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.LibraryFilter
import com.caltemex.opentune.constants.ShowCachedPlaylistKey
import com.caltemex.opentune.constants.ShowDownloadedPlaylistKey
import com.caltemex.opentune.constants.ShowLikedPlaylistKey
import com.caltemex.opentune.constants.ShowTagsInLibraryKey
import com.caltemex.opentune.constants.ShowTopPlaylistKey
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.GridItem
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.tagColor
import com.caltemex.opentune.ui.menu.PlaylistMenu
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.LibraryPlaylistsViewModel

/**
 * Local playlists, after the cards of the auto playlists that the show_*_playlist settings keep,
 * and the action that creates a playlist.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryPlaylistsScreen(
    navController: NavController,
    onDeselect: () -> Unit,
    viewModel: LibraryPlaylistsViewModel = hiltViewModel(),
) {
    val allPlaylists by viewModel.allPlaylists.collectAsState()
    val tags by viewModel.tags.collectAsState()
    val playlistTags by viewModel.playlistTags.collectAsState()
    // When this is off, the tag chips are hidden and the filter below lets every playlist through,
    // even if selectedTag still holds an id.
    val showTags by rememberPreference(ShowTagsInLibraryKey, true)
    // rememberSaveable keeps the chosen tag id across configuration changes. Null means no tag
    // filter.
    var selectedTag by rememberSaveable { mutableStateOf<String?>(null) }
    // With a tag chosen, only the playlists that have it.
    val playlists = allPlaylists.filter { playlist ->
        !showTags || selectedTag == null || playlistTags.any { it.playlistId == playlist.id && it.tagId == selectedTag }
    }
    // The menu state and the scope serve the shared openMenu below.
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // The long press and the more button share this menu. It gets this screen's coroutine scope,
    // and its dismiss closes the menu state.
    val openMenu = { playlist: Playlist ->
        menuState.show { PlaylistMenu(playlist = playlist, coroutineScope = coroutineScope, onDismiss = menuState::dismiss) }
    }
    val showLiked by rememberPreference(ShowLikedPlaylistKey, true)
    val showDownloaded by rememberPreference(ShowDownloadedPlaylistKey, true)
    val showTop by rememberPreference(ShowTopPlaylistKey, true)
    val showCached by rememberPreference(ShowCachedPlaylistKey, true)
    // listOfNotNull drops each card whose setting made takeIf return null. With all four settings
    // off the list is empty and only the playlists remain. A card's route also serves as its lazy
    // key.
    val shortcuts = listOfNotNull(
        PlaylistShortcutEntry(stringResource(R.string.liked_songs), R.drawable.favorite, "auto_playlist/liked", Color(0xFFE57373))
            .takeIf { showLiked },
        PlaylistShortcutEntry(stringResource(R.string.downloaded_songs), R.drawable.offline, "auto_playlist/downloaded", Color(0xFF64B5F6))
            .takeIf { showDownloaded },
        PlaylistShortcutEntry(stringResource(R.string.my_top), R.drawable.trending_up, "top_playlist/50", Color(0xFFFFB74D))
            .takeIf { showTop },
        PlaylistShortcutEntry(stringResource(R.string.cached_playlist), R.drawable.cached, "cache_playlist", Color(0xFF81C784))
            .takeIf { showCached },
    )
    // This uses plain remember, not rememberSaveable, so the dialog is closed again once the
    // activity is recreated.
    var showCreateDialog by remember { mutableStateOf(false) }
    // Keyed on Unit, so sync runs once per entry into composition.
    LaunchedEffect(Unit) { viewModel.sync() }

    // LibraryChips gets an explicit type argument because an empty filter list fixes no E; only
    // the own chip is drawn. isEmpty is true only when both the filtered playlists and the
    // shortcut cards are empty, so the placeholder never shows alongside a card.
    LibraryItems(
        chips = {
            LibraryChips<LibraryFilter>(
                filters = emptyList(),
                filter = null,
                onFilterChange = {},
                ownChip = {
                    OwnChip(
                        title = { Text(stringResource(R.string.playlists)) },
                        closeIcon = { Icon(painterResource(R.drawable.close), contentDescription = "") },
                        onDeselect = onDeselect,
                    )
                },
            )
            if (showTags && tags.isNotEmpty()) {
                // The tag chips show only while tags are enabled and at least one tag exists.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Tapping the selected tag makes takeIf return null, which clears the filter.
                    // Tapping any other tag selects that tag instead.
                    tags.forEach { tag ->
                        FilterChip(
                            selected = tag.id == selectedTag,
                            onClick = { selectedTag = tag.id.takeIf { it != selectedTag } },
                            label = { Text(tag.name) },
                            leadingIcon = { Box(Modifier.size(8.dp).background(tagColor(tag), CircleShape)) },
                        )
                    }
                }
            }
        },
        actions = {
            IconButton(onClick = { showCreateDialog = true }) {
                // This only opens the dialog. Nothing is created until the dialog is confirmed.
                Icon(painterResource(R.drawable.add), contentDescription = stringResource(R.string.create_playlist))
            }
        },
        isEmpty = playlists.isEmpty() && shortcuts.isEmpty(),
        emptyItem = { EmptyPlaceholder(R.drawable.queue_music, stringResource(R.string.library_playlist_empty), Modifier.animateItem()) },
        emptyGridItem = { EmptyPlaceholder(R.drawable.queue_music, stringResource(R.string.library_playlist_empty), Modifier.animateItem()) },
        listContent = {
            items(shortcuts, key = { it.route }) { shortcut ->
                ListItem(
                    title = shortcut.title,
                    subtitle = null,
                    thumbnailContent = { ShortcutIcon(shortcut, Modifier.size(listThumbnailSize)) },
                    modifier = Modifier.clickable { navController.navigate(shortcut.route) },
                )
            }
            items(playlists, key = { it.id }) { playlist ->
                LocalItemListItem(
                    playlist,
                    Modifier.animateItem().combinedClickable(onLongClick = { openMenu(playlist) }) { navController.openLocalItem(playlist) },
                    trailingContent = {
                        IconButton(onClick = { openMenu(playlist) }) {
                            // The more button opens the same menu as the long press on the row.
                            Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
                        }
                    },
                )
            }
        },
        gridContent = {
            items(shortcuts, key = { it.route }) { shortcut ->
                GridItem(
                    title = shortcut.title,
                    subtitle = null,
                    thumbnailContent = { ShortcutIcon(shortcut, Modifier.fillMaxSize()) },
                    modifier = Modifier.clickable { navController.navigate(shortcut.route) },
                    fillMaxWidth = true,
                )
            }
            items(playlists, key = { it.id }) { playlist ->
                LocalItemGridItem(playlist, Modifier.animateItem().combinedClickable(onLongClick = { openMenu(playlist) }) { navController.openLocalItem(playlist) })
            }
        },
    )

    // The dialog's state lives inside this branch. Closing the dialog drops name and the focus
    // requester, so the next opening starts with an empty field.
    if (showCreateDialog) {
        var name by remember { mutableStateOf("") }
        // Focus is requested once, when the text field first appears, so the field has focus as
        // soon as the dialog shows.
        val focusRequester = remember { FocusRequester() }
        // This runs only with a non-blank name, because both the OK button and the keyboard's done
        // action check isNotBlank. The name is trimmed first, so "  Road  " creates "Road", and
        // clearing the flag then closes the dialog.
        val create = {
            viewModel.createPlaylist(name.trim())
            showCreateDialog = false
        }
        // A tap outside the dialog and the Cancel button both just clear the flag, which discards
        // the typed name.
        AlertDialog(
            onDismissRequest = { showCreateDialog = false },
            title = { Text(stringResource(R.string.create_playlist)) },
            text = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(stringResource(R.string.playlist_name)) },
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { if (name.isNotBlank()) create() }),
                    modifier = Modifier.focusRequester(focusRequester),
                )
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
            },
            confirmButton = {
                TextButton(onClick = create, enabled = name.isNotBlank()) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showCreateDialog = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

/**
 * Draws a shortcut's icon, tinted with its accent color, over a rounded square of the same color
 * at 20% opacity. The caller's modifier sets the size: listThumbnailSize in rows and the full cell
 * in the grid.
 */
@Composable
private fun ShortcutIcon(
    shortcut: PlaylistShortcutEntry,
    modifier: Modifier,
) = Box(
    contentAlignment = Alignment.Center,
    modifier = modifier.background(shortcut.accentColor.copy(alpha = 0.2f), RoundedCornerShape(6.dp)),
) {
    Icon(painterResource(shortcut.iconRes), contentDescription = null, tint = shortcut.accentColor)
}
