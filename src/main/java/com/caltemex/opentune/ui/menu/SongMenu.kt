/*
 * Builds the bottom-sheet menus for a song: one for a song already in the local database and one
 * for a song item from YouTube. It also holds the shared pieces they are drawn from: grid rows of
 * large buttons, list entries, a details page, link sharing and the hand-off to an external
 * downloader. Both menus read the player connection, database and bottom-sheet page state from
 * composition locals, and draw nothing when no player connection is provided. Taps that only play,
 * queue or navigate close the menu first and act at once. In the database-song menu, writes to the
 * database, cache or downloads run through act, which closes the menu only after the work ends.
 */
package com.caltemex.opentune.ui.menu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavController
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.ExternalDownloaderPackageKey
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.LocalBottomSheetPageState
import com.caltemex.opentune.ui.component.SongListItem
import com.caltemex.opentune.ui.component.YouTubeListItem
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The menu of a song of the database. The remove entries show where the menu was opened from: the
 * history (event), a playlist (playlistSong) or the cache.
 */
@Composable
fun SongMenu(
    originalSong: Song,
    navController: NavController,
    onDismiss: () -> Unit,
    event: Event? = null,
    playlistSong: PlaylistSongMap? = null,
    isFromCache: Boolean = false,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Without a player connection the menu composes nothing, not even the header, so every player
    // call below can assume a connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val bottomSheetPageState = LocalBottomSheetPageState.current
    val coroutineScope = rememberCoroutineScope()
    // Starts from originalSong and then follows the database row, so the header, details and later
    // actions see edits from EditSongDialog or the refetch entry while the menu is open.
    val storedSong by database.song(originalSong.id).collectAsState(originalSong)
    // The row flow can yield null, for example once the song is no longer stored; the passed-in
    // song is then used instead, so the menu still has data.
    val song = storedSong ?: originalSong
    // Closing the edit dialog only clears this flag and leaves the menu open, so the edited song
    // shows in the header at once.
    var showEditDialog by remember { mutableStateOf(false) }
    var showChoosePlaylistDialog by remember { mutableStateOf(false) }

    if (showEditDialog) {
        EditSongDialog(song = song, onDismiss = { showEditDialog = false })
    }
    // Always composed and shown by its flag. onGetSong first inserts the song's metadata and then
    // hands back its id as a one-item list; dismissing the chooser also closes this menu.
    AddToPlaylistDialog(
        isVisible = showChoosePlaylistDialog,
        onGetSong = {
            database.insert(song.toMediaMetadata())
            listOf(song.id)
        },
        onDismiss = {
            showChoosePlaylistDialog = false
            onDismiss()
        },
    )

    // Database work ends before the menu closes: closing it cancels its scope.
    fun act(block: suspend () -> Unit) {
        // If block throws, the coroutine ends there and onDismiss is not reached, so the menu
        // stays open.
        coroutineScope.launch {
            block()
            onDismiss()
        }
    }

    // The header uses the watched song rather than originalSong, so a new title or artist list
    // appears here first.
    SongListItem(song = song, trailingContent = rowScopeEmpty)
    HorizontalDivider()
    LazyColumn {
        item(content = spacer8Item)
        item {
            MenuGridRow {
                // Play-style buttons close the menu before handing the song to the player; these
                // calls are synchronous and need no scope.
                MenuGridButton(radioIcon, R.string.start_radio) {
                    onDismiss()
                    playerConnection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
                }
                MenuGridButton(playlistPlayIcon, R.string.play_next) {
                    onDismiss()
                    playerConnection.playNext(listOf(song.toMediaItem()))
                }
                MenuGridButton(queueMusicIcon, R.string.add_to_queue) {
                    onDismiss()
                    playerConnection.addToQueue(listOf(song.toMediaItem()))
                }
            }
        }
        item(content = spacer12Item)
        item {
            MenuGridRow {
                // Only raises the chooser's flag; the menu closes later through the chooser's own
                // onDismiss.
                MenuGridButton(playlistAddIcon, R.string.add_to_playlist) { showChoosePlaylistDialog = true }
                MenuGridButton(shareIcon, R.string.share) {
                    onDismiss()
                    // Sends the song's watch link through the system share chooser.
                    shareLink(context, songLink(song.id))
                }
                // Opens the edit dialog over the menu; the menu stays open after the dialog
                // closes.
                MenuGridButton(editIconSized, R.string.edit) { showEditDialog = true }
            }
        }
        item(content = spacer12ItemSecond)
        // Each remove entry needs its own argument, so a menu opened from history shows only the
        // history entry, and so on; several show if several arguments are passed.
        if (event != null) {
            // Deletes only the history event by its id; the song row itself is left in place.
            item { MenuListItem(removeFromHistoryText, deleteIcon) { act { database.query { deleteEvent(event.id) } } } }
        }
        if (playlistSong != null) {
            item {
                MenuListItem(removeFromPlaylistText, removeFromPlaylistIcon) {
                    // Deletes the one playlist-to-song mapping by its id, so other playlists that
                    // hold the same song are untouched.
                    act { database.query { deletePlaylistSongMap(playlistSong.id) } }
                }
            }
        }
        if (isFromCache) {
            item {
                MenuListItem(removeFromCacheText, removeFromCacheIcon) {
                    // The cache removal runs on the IO dispatcher and is keyed by the song id; act
                    // waits for it before closing the menu.
                    act { withContext(Dispatchers.IO) { playerConnection.service.playerCache.removeResource(song.id) } }
                }
            }
        }
        item(content = spacer12ItemThird)
        item {
            // The download store is reached through the player service; its flow for this id is
            // read as null until it emits.
            val downloadUtil = playerConnection.service.mediaLibrarySessionCallback.downloadUtil
            val download by downloadUtil.getDownload(song.id).collectAsState(null)
            // One entry per state. A finished download offers removal, and a queued or running one
            // shows progress and cancels through the same remove call. Every other state,
            // including no download at all, offers to start one. Example: while the state is
            // STATE_DOWNLOADING, a tap calls remove(song.id).
            when (download?.state) {
                Download.STATE_COMPLETED -> MenuListItem(removeDownloadText, offlineIcon) { act { downloadUtil.remove(song.id) } }
                Download.STATE_QUEUED, Download.STATE_DOWNLOADING ->
                    MenuListItem(downloadingText, circularProgressIndicator) { act { downloadUtil.remove(song.id) } }
                else -> MenuListItem(actionDownloadText, downloadIcon) { act { downloadUtil.download(song.toMediaMetadata()) } }
            }
        }
        item {
            // Runs through act because openWithDownloader suspends while it reads the settings;
            // the menu closes after the intent is sent or the toast is shown.
            MenuListItem(openWithDownloaderText, openWithDownloaderIcon) { act { openWithDownloader(context, song.id) } }
        }
        // Only the first artist gets an entry; a song with no artists gets none.
        song.artists.firstOrNull()?.let { artist ->
            item {
                MenuListItem(viewArtistText, artistIcon) {
                    onDismiss()
                    // The route is built from the artist id; navigation happens right after the
                    // menu is asked to close.
                    navController.navigate("artist/${artist.id}")
                }
            }
        }
        // Reads the song row's own albumId, so this entry shows only for songs stored with an
        // album.
        song.song.albumId?.let { albumId ->
            item {
                MenuListItem(viewAlbumText, albumIcon) {
                    onDismiss()
                    navController.navigate("album/$albumId")
                }
            }
        }
        item(content = spacer12ItemFourth)
        item {
            MenuListItem(refetchText, null) {
                act {
                    // Asks YouTube for the watch-next list of this video and keeps the item with
                    // the same id. A failed request or no match leaves the row as it is, and the
                    // menu still closes.
                    val item = YouTube.next(WatchEndpoint(videoId = song.id)).getOrNull()?.items?.firstOrNull { it.id == song.id }
                    if (item != null) {
                        // Rewrites title and album fields on a copy of the stored row and passes
                        // the fetched artists as new ArtistEntity values; album id and name become
                        // null when the fetched item has no album.
                        database.update(
                            song.song.copy(title = item.title, albumId = item.album?.id, albumName = item.album?.name),
                            item.artists.map { ArtistEntity(id = it.id, name = it.name) },
                        )
                    }
                }
            }
        }
        item {
            MenuListItem(detailsText, infoIcon) {
                // Closes the menu, then opens a details page with the title, the comma-joined
                // artist names and the media id.
                onDismiss()
                bottomSheetPageState.show {
                    DetailsPage(
                        R.string.song_title to song.song.title,
                        R.string.song_artists to song.artists.joinToString { it.name },
                        R.string.media_id to song.id,
                    )
                }
            }
        }
    }
}

/** The menu of a song of YouTube: adding it to a playlist stores it in the database first. */
@Composable
fun YouTubeSongMenu(
    song: SongItem,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Same early exit as SongMenu: no player connection, no menu.
    val playerConnection = LocalPlayerConnection.current ?: return
    val bottomSheetPageState = LocalBottomSheetPageState.current
    val coroutineScope = rememberCoroutineScope()
    var showChoosePlaylistDialog by remember { mutableStateOf(false) }

    // onGetSong inserts the item's metadata before returning its id as a one-item list; closing
    // the chooser closes this menu too.
    AddToPlaylistDialog(
        isVisible = showChoosePlaylistDialog,
        onGetSong = {
            database.insert(song.toMediaMetadata())
            listOf(song.id)
        },
        onDismiss = {
            showChoosePlaylistDialog = false
            onDismiss()
        },
    )

    YouTubeListItem(item = song)
    HorizontalDivider()
    LazyColumn {
        item(content = `ComposableSingletons$YouTubeSongMenuKt`.topSpacer)
        item {
            MenuGridRow {
                MenuGridButton(`ComposableSingletons$YouTubeSongMenuKt`.playNextIcon, R.string.play_next) {
                    onDismiss()
                    playerConnection.playNext(listOf(song.toMediaItem()))
                }
                MenuGridButton(`ComposableSingletons$YouTubeSongMenuKt`.addToPlaylistIcon, R.string.add_to_playlist) {
                    showChoosePlaylistDialog = true
                }
                MenuGridButton(`ComposableSingletons$YouTubeSongMenuKt`.shareIcon, R.string.share) {
                    onDismiss()
                    shareLink(context, songLink(song.id))
                }
            }
        }
        item {
            // Radio and add-to-queue are list entries here rather than grid buttons; both close
            // the menu before calling the player.
            MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.startRadioText, `ComposableSingletons$YouTubeSongMenuKt`.radioIcon) {
                onDismiss()
                playerConnection.playQueue(YouTubeQueue.radio(song.toMediaMetadata()))
            }
        }
        item {
            MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.addToQueueText, `ComposableSingletons$YouTubeSongMenuKt`.addToQueueIcon) {
                onDismiss()
                playerConnection.addToQueue(listOf(song.toMediaItem()))
            }
        }
        item {
            val downloadUtil = playerConnection.service.mediaLibrarySessionCallback.downloadUtil
            val download by downloadUtil.getDownload(song.id).collectAsState(null)
            val singletons = `ComposableSingletons$YouTubeSongMenuKt`
            // Shared by the finished and in-progress entries: it closes the menu first and then
            // calls remove directly inside the click, with no coroutine.
            val remove = { onDismiss(); downloadUtil.remove(song.id) }
            // Same state switch as in SongMenu: removal when finished, cancel while queued or
            // downloading, and start for every other state, including no download.
            when (download?.state) {
                Download.STATE_COMPLETED -> MenuListItem(singletons.removeDownloadText, singletons.removeDownloadIcon, remove)
                Download.STATE_QUEUED, Download.STATE_DOWNLOADING ->
                    MenuListItem(singletons.downloadingText, singletons.downloadingSpinner, remove)
                else -> MenuListItem(singletons.downloadText, singletons.downloadIcon) {
                    onDismiss()
                    // Starts a download from the item's metadata after the menu has been asked to
                    // close.
                    downloadUtil.download(song.toMediaMetadata())
                }
            }
        }
        song.artists.firstOrNull()?.let { artist ->
            item {
                MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.viewArtistText, `ComposableSingletons$YouTubeSongMenuKt`.artistIcon) {
                    onDismiss()
                    navController.navigate("artist/${artist.id}")
                }
            }
        }
        // The album entry exists only when the YouTube item carries an album.
        song.album?.let { album ->
            item {
                MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.viewAlbumText, `ComposableSingletons$YouTubeSongMenuKt`.albumIcon) {
                    onDismiss()
                    navController.navigate("album/${album.id}")
                }
            }
        }
        item {
            MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.detailsText, `ComposableSingletons$YouTubeSongMenuKt`.infoIcon) {
                onDismiss()
                bottomSheetPageState.show {
                    DetailsPage(
                        R.string.song_title to song.title,
                        R.string.song_artists to song.artists.joinToString { it.name },
                        R.string.media_id to song.id,
                    )
                }
            }
        }
        item {
            MenuListItem(`ComposableSingletons$YouTubeSongMenuKt`.openWithDownloaderText, `ComposableSingletons$YouTubeSongMenuKt`.openWithDownloaderIcon) {
                // Launched in the menu's scope so the settings read can suspend; the menu closes
                // only after the intent or toast, as act does in SongMenu.
                coroutineScope.launch {
                    openWithDownloader(context, song.id)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * A dialog that edits the title and artist list of a stored song. The fields start from the song
 * as passed and are remembered without a key, so later changes to that song do not reset what was
 * typed. Confirm stays disabled while the title is blank, which keeps the saved, trimmed title
 * non-empty.
 */
@Composable
private fun EditSongDialog(
    song: Song,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    var title by remember { mutableStateOf(song.song.title) }
    var artists by remember { mutableStateOf(song.artists.joinToString { it.name }) }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = editIconDefault,
        title = editSongText,
        text = {
            Column {
                OutlinedTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = { Text(stringResource(R.string.song_title)) },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = artists,
                    onValueChange = { artists = it },
                    label = { Text(stringResource(R.string.song_artists)) },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = title.isNotBlank(),
                onClick = {
                    coroutineScope.launch {
                        // Artists are named and separated by commas; a name not stored yet becomes a local artist.
                        val names = artists.split(',').map(String::trim).filter(String::isNotEmpty).distinct()
                        // Example: the field "A, B ,, A" gives the names [A, B], and an empty
                        // field gives an empty list. Each name is looked up on the IO dispatcher;
                        // a stored artist keeps its id, and any other name gets a fresh random id
                        // and is marked local.
                        val entities = withContext(Dispatchers.IO) {
                            names.map { name ->
                                database.artistByName(name) ?: ArtistEntity(id = UUID.randomUUID().toString(), name = name, isLocal = true)
                            }
                        }
                        // Writes the trimmed title and the artist list together, then closes only
                        // the dialog; the song menu behind it stays open and shows the change
                        // through its flow.
                        database.update(song.song.copy(title = title.trim()), entities)
                        onDismiss()
                    }
                },
            ) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}

// A row of a menu's large buttons, each an icon over its label.
@Composable
internal fun MenuGridRow(content: @Composable RowScope.() -> Unit) =
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        content = content,
    )

/**
 * One cell of MenuGridRow. weight(1f) splits the row evenly, clipping before clickable gives the
 * press ripple rounded corners, and the vertical padding sits inside the clickable area. title is
 * a string resource id.
 */
@Composable
internal fun RowScope.MenuGridButton(
    icon: @Composable () -> Unit,
    title: Int,
    onClick: () -> Unit,
) = Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
        .weight(1f)
        .clip(RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .padding(vertical = 8.dp),
) {
    icon()
    Spacer(Modifier.height(4.dp))
    Text(text = stringResource(title), style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
}

/**
 * A plain list entry for the menus; a null icon leaves the leading slot empty, as the refetch
 * entry does.
 */
@Composable
internal fun MenuListItem(
    text: @Composable () -> Unit,
    icon: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) = ListItem(
    headlineContent = text,
    leadingContent = icon,
    modifier = Modifier.clickable(onClick = onClick),
)

/**
 * A titled list of label and value rows; each label is a string resource id, and a null value
 * shows as empty text.
 */
@Composable
private fun ColumnScope.DetailsPage(vararg rows: Pair<Int, String?>) {
    Text(
        text = stringResource(R.string.details),
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(16.dp),
    )
    rows.forEach { (label, value) ->
        ListItem(
            overlineContent = { Text(stringResource(label)) },
            headlineContent = { Text(value.orEmpty()) },
        )
    }
}

/**
 * Builds the watch link for a video id; sharing and the external downloader both send this link.
 */
internal fun songLink(songId: String) = "https://music.youtube.com/watch?v=$songId"

internal fun shareLink(context: Context, link: String) {
    // A plain-text send intent wrapped in the system chooser with no title.
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    context.startActivity(Intent.createChooser(intent, null))
}

// Hands the song's link to the downloader app that the settings name.
private suspend fun openWithDownloader(context: Context, songId: String) {
    // Takes one snapshot of the settings; a missing key becomes an empty string and is handled
    // like a blank package name.
    val packageName = context.dataStore.data.first()[ExternalDownloaderPackageKey].orEmpty()
    if (packageName.isBlank()) {
        Toast.makeText(context, R.string.external_downloader_not_configured, Toast.LENGTH_SHORT).show()
        return
    }
    // setPackage limits the intent to the configured app; if that app is missing or cannot take
    // the intent, startActivity throws and a toast says so instead.
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, songLink(songId)).setPackage(packageName)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.external_downloader_not_installed, Toast.LENGTH_SHORT).show()
    }
}
