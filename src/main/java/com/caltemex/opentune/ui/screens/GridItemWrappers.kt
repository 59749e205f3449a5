/*
 * Turns a YouTube item or a library item into a grid tile whose tap and long press drive the
 * player, the navigation graph or the shared menu. Both composables branch on the item's concrete
 * type. A song tile compares its id with the current media id to choose between toggling playback
 * and starting a new radio queue. Other types navigate by route strings built from the item id.
 * Long presses go through menu, which asks for haptic feedback before handing the menu content to
 * MenuState. LocalTile draws library albums and artists with a round or rounded-square thumbnail.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.LocalItem
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.GridItem
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.component.PlaylistGridItem
import com.caltemex.opentune.ui.component.SongGridItem
import com.caltemex.opentune.ui.component.YouTubeGridItem
import com.caltemex.opentune.ui.menu.ArtistMenu
import com.caltemex.opentune.ui.menu.PlaylistMenu
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.ui.menu.YouTubeArtistMenu
import com.caltemex.opentune.ui.menu.YouTubeSongMenu
import kotlinx.coroutines.CoroutineScope

/**
 * A YouTube item as a grid tile: a song plays its radio (or pauses and resumes while it is the
 * current one); an album, artist or playlist opens its screen. A long press opens the menu of a
 * song or an artist.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun YouTubeGridItemWrapper(
    item: YTItem,
    mediaMetadata: MediaMetadata?,
    isPlaying: Boolean,
    navController: NavController,
    playerConnection: PlayerConnection,
    menuState: MenuState,
    haptic: HapticFeedback,
    scope: CoroutineScope,
) {
    // Only songs can be active: because the type check comes first, an album whose id equals the
    // current media id still shows as inactive. When nothing is loaded, mediaMetadata is null and
    // the comparison is false.
    val isActive = item is SongItem && item.id == mediaMetadata?.id
    // Routes differ by source: online playlists go to online_playlist/ here, while library
    // playlists in LocalGridItem go to local_playlist/. Albums and playlists get a null
    // onLongClick, so combinedClickable handles only their taps.
    YouTubeGridItem(
        item = item,
        isActive = isActive,
        isPlaying = isPlaying,
        modifier = Modifier.combinedClickable(
            onClick = {
                when (item) {
                    is SongItem -> if (isActive) {
                        // Tapping the song that is already loaded pauses or resumes it instead of
                        // restarting it in a fresh queue.
                        playerConnection.player.togglePlayPause()
                    } else {
                        // Any other song replaces the current queue with a radio seeded from that
                        // song's metadata.
                        playerConnection.playQueue(YouTubeQueue.radio(item.toMediaMetadata()))
                    }
                    is AlbumItem -> navController.navigate("album/${item.id}")
                    is ArtistItem -> navController.navigate("artist/${item.id}")
                    is PlaylistItem -> navController.navigate("online_playlist/${item.id}")
                }
            },
            onLongClick = when (item) {
                is SongItem -> menu(haptic, menuState) { YouTubeSongMenu(song = item, navController = navController, onDismiss = menuState::dismiss) }
                is ArtistItem -> menu(haptic, menuState) { YouTubeArtistMenu(artist = item, onDismiss = menuState::dismiss) }
                else -> null
            },
        ),
    )
}

/**
 * A library item as a grid tile: a song plays its radio (or pauses and resumes while it is the
 * current one); an album, artist or playlist opens its screen. A long press opens the menu of a
 * song, an artist or a playlist.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LocalGridItem(
    item: LocalItem,
    mediaMetadata: MediaMetadata?,
    isPlaying: Boolean,
    navController: NavController,
    playerConnection: PlayerConnection,
    menuState: MenuState,
    haptic: HapticFeedback,
    scope: CoroutineScope,
) {
    // Each branch picks a tile composable by type. Only the Song branch tracks the active state,
    // so album and artist tiles are always drawn as not active and not playing.
    when (item) {
        is Song -> {
            // Same id comparison as for YouTube songs: a null mediaMetadata makes every song
            // inactive.
            val isActive = item.id == mediaMetadata?.id
            SongGridItem(
                song = item,
                isActive = isActive,
                isPlaying = isPlaying,
                modifier = Modifier.combinedClickable(
                    onClick = {
                        if (isActive) {
                            playerConnection.player.togglePlayPause()
                        } else {
                            playerConnection.playQueue(YouTubeQueue.radio(item.toMediaMetadata()))
                        }
                    },
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        menuState.show {
                            // The long press is written out here rather than built with menu, but
                            // it does the same two steps in the same order: haptic feedback first,
                            // then the menu.
                            SongMenu(
                                originalSong = item,
                                navController = navController,
                                onDismiss = LocalGridItemDismissSongMenu(menuState),
                            )
                        }
                    },
                ),
            )
        }
        is Album -> LocalTile(
            title = item.album.title,
            thumbnailUrl = item.album.thumbnailUrl,
            round = false,
            onClick = { navController.navigate("album/${item.id}") },
        )
        is Artist -> LocalTile(
            title = item.artist.name,
            thumbnailUrl = item.artist.thumbnailUrl,
            round = true,
            onClick = { navController.navigate("artist/${item.id}") },
            onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                menuState.show {
                    // The caller's coroutine scope is passed only to the artist and playlist
                    // menus; the song branch does not use it.
                    ArtistMenu(originalArtist = item.artist, coroutineScope = scope, onDismiss = LocalGridItemDismissArtistMenu(menuState))
                }
            },
        )
        is Playlist -> PlaylistGridItem(
            playlist = item,
            modifier = Modifier.combinedClickable(
                onClick = { navController.navigate("local_playlist/${item.id}") },
                onLongClick = menu(haptic, menuState) { PlaylistMenu(playlist = item, coroutineScope = scope, onDismiss = LocalGridItemDismissPlaylistMenu(menuState)) },
            ),
        )
    }
}

/**
 * Builds a long-press callback rather than running one. Nothing happens until the returned lambda
 * is invoked, and each invocation vibrates and then shows the content through the shared menu
 * state.
 */
private fun menu(
    haptic: HapticFeedback,
    menuState: MenuState,
    content: @Composable ColumnScope.() -> Unit,
): () -> Unit = {
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    menuState.show(content)
}

/**
 * Tile for library albums and artists. It has no subtitle, and its thumbnail is never marked
 * active or playing. With round set it draws a circle, otherwise a square with 6 dp corners. A
 * null onLongClick leaves the tile with tap handling only.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LocalTile(
    title: String,
    thumbnailUrl: String?,
    round: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) = GridItem(
    title = title,
    subtitle = null,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = if (round) CircleShape else RoundedCornerShape(6.dp),
            modifier = Modifier.fillMaxSize(),
        )
    },
    modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
)
