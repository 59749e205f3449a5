package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.menu.SongMenu

/**
 * A song of a screen's list, marked while it is the current one: tap runs onClick, long press and
 * the more button (moreIcon) open its menu; trailingContent comes before that button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SongRow(
    song: Song,
    navController: NavController,
    onClick: () -> Unit,
    moreIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit = {},
    playlistSong: PlaylistSongMap? = null,
    isFromCache: Boolean = false,
) {
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState()?.value
    val isPlaying = playerConnection?.isPlaying?.collectAsState()?.value == true
    val openMenu = {
        menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss, playlistSong = playlistSong, isFromCache = isFromCache) }
    }
    SongListItem(
        song = song,
        isActive = song.id == mediaMetadata?.id,
        isPlaying = isPlaying,
        trailingContent = {
            trailingContent()
            IconButton(onClick = openMenu, content = moreIcon)
        },
        modifier = modifier.combinedClickable(
            onClick = onClick,
            onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                openMenu()
            },
        ),
    )
}

// Plays the songs in their order from startIndex, with their artists; after the last one the player
// goes on by itself.
internal fun PlayerConnection.playSongs(songs: List<Song>, startIndex: Int = 0) =
    playQueue(ListQueue(songs.map { it.toMediaItem() }, startIndex))

// Where tapping a YouTube item leads; a song has no screen.
internal val YTItem.route: String?
    get() = when (this) {
        is AlbumItem -> "album/$id"
        is ArtistItem -> "artist/$id"
        is PlaylistItem -> "online_playlist/$id"
        is SongItem -> null
    }
