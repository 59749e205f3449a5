/*
 * Builds the menus for an artist, one for an artist stored in the database and one for a YouTube
 * result, each a header row above a grid of action buttons. Both play actions build a ListQueue of
 * media items and hand it to the player connection. The stored artist reads its songs from the
 * database, while the YouTube artist fetches them through YouTube.next. Share passes the link from
 * artistLink to shareLink, and each menu renders nothing when there is no player connection.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.ui.component.YouTubeListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The menu of an artist of the database: play or shuffle the artist's stored songs, share the artist. */
@Composable
fun ArtistMenu(
    originalArtist: ArtistEntity,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Without a player connection, the menu draws nothing at all.
    val playerConnection = LocalPlayerConnection.current ?: return

    // The screen's scope: the songs are read after the menu has closed.
    fun play(shuffle: Boolean) {
        onDismiss()
        coroutineScope.launch {
            // The artist's songs are read once with first() and shuffled before mapping. An empty
            // list starts no playback.
            val songs = database.artistSongs(originalArtist.id).first().let { if (shuffle) it.shuffled() else it }
            if (songs.isNotEmpty()) playerConnection.playQueue(ListQueue(songs.map { it.toMediaItem() }))
        }
    }

    // Header row: the artist's name with a round thumbnail, no subtitle, and empty badge and
    // trailing slots.
    ListItem(
        title = originalArtist.name,
        subtitle = null,
        thumbnailContent = {
            ItemThumbnail(
                thumbnailUrl = originalArtist.thumbnailUrl,
                isActive = false,
                isPlaying = false,
                shape = CircleShape,
                modifier = Modifier.size(listThumbnailSize),
            )
        },
        badges = ComposableSingletonsArtistMenuKt.emptyBadges,
        trailingContent = ComposableSingletonsArtistMenuKt.emptyTrailing,
    )
    HorizontalDivider()
    Spacer(Modifier.height(12.dp))
    MenuGridRow {
        // Both play buttons share play and differ only in the shuffle flag.
        MenuGridButton(ComposableSingletonsArtistMenuKt.playIcon, R.string.play) { play(shuffle = false) }
        MenuGridButton(ComposableSingletonsArtistMenuKt.shuffleIcon, R.string.shuffle) { play(shuffle = true) }
        MenuGridButton(ComposableSingletonsArtistMenuKt.shareIcon, R.string.share) {
            onDismiss()
            shareLink(context, artistLink(originalArtist.id))
        }
    }
    Spacer(Modifier.height(12.dp))
}

/**
 * The menu of an artist of YouTube: the radio plays the artist's songs and then songs like them;
 * shuffle plays the artist's songs in random order.
 */
@Composable
fun YouTubeArtistMenu(
    artist: ArtistItem,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val coroutineScope = rememberCoroutineScope()

    // The header is YouTube's own list row for the artist, with nothing trailing.
    YouTubeListItem(item = artist, trailingContent = YouTubeArtistMenuSingletons.emptyTrailingContent)
    HorizontalDivider()
    Spacer(Modifier.height(12.dp))
    MenuGridRow {
        MenuGridButton(YouTubeArtistMenuSingletons.radioIcon, R.string.start_radio) {
            onDismiss()
            // The radio queue is built from a watch endpoint whose playlistId is the artist's id,
            // and the menu closes before it starts.
            playerConnection.playQueue(YouTubeQueue(WatchEndpoint(playlistId = artist.id)))
        }
        MenuGridButton(YouTubeArtistMenuSingletons.shuffleIcon, R.string.shuffle) {
            // Uses this menu's own scope and dismisses only at the end, so the menu stays open
            // while the songs load. If the request fails, getOrNull gives null and the list is
            // empty, so nothing plays, but the menu still closes.
            coroutineScope.launch {
                val songs = YouTube.next(WatchEndpoint(playlistId = artist.id)).getOrNull()?.items.orEmpty().shuffled()
                if (songs.isNotEmpty()) playerConnection.playQueue(ListQueue(songs.map { it.toMediaItem() }))
                onDismiss()
            }
        }
        MenuGridButton(YouTubeArtistMenuSingletons.shareIcon, R.string.share) {
            onDismiss()
            shareLink(context, artistLink(artist.id))
        }
    }
    Spacer(Modifier.height(12.dp))
}

/**
 * Builds the web address of the artist's channel page from its id; both share buttons use it.
 */
internal fun artistLink(artistId: String) = "https://music.youtube.com/channel/$artistId"
