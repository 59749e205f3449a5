/*
 * Builds list rows and grid cells from a shared layout. Each has a thumbnail slot, a bold one-line
 * title, and a subtitle line that shows the badges first. ItemThumbnail fills that slot with a
 * remote image loaded through Coil, or a note icon when there is no URL, and fades a play overlay
 * in while the item is current and playing. The Song, Playlist and YouTube functions map app and
 * YTItem data onto ListItem or GridItem. Thumbnails share one ImageLoader held at file level and
 * made on first use.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.SwipeSongToAddKey
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.utils.rememberPreference
import kotlin.math.abs

/**
 * This is the rounded shape for every thumbnail except an artist's.
 */
internal val ThumbnailShape = RoundedCornerShape(6.dp)

// One loader for all thumbnails, so that they share its memory cache.
private var thumbnailLoader: ImageLoader? = null

/**
 * One row of a list: thumbnail, title, and a subtitle after the badges. An active row is tinted.
 */
@Composable
fun ListItem(
    title: String,
    subtitle: String?,
    thumbnailContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.listBadges,
    trailingContent: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.listTrailing,
) {
    // The row is a fixed 64dp tall; the title and subtitle are one line each, so long text ends in
    // an ellipsis instead of growing the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(if (isActive) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .padding(horizontal = 6.dp),
    ) {
        // This padding plus the row's 6dp puts the thumbnail 12dp from the row's edge.
        Box(Modifier.padding(6.dp)) { thumbnailContent() }
        // A weighted child is measured after the others, so the text takes whatever width the
        // thumbnail and trailing content leave.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
        ) {
            ItemTitle(title)
            ItemSubtitle(subtitle, badges)
        }
        trailingContent()
    }
}

/**
 * One cell of a grid: a square thumbnail over title and subtitle. With fillMaxWidth the thumbnail
 * is as wide as the cell, else 128dp.
 */
@Composable
fun GridItem(
    title: String,
    subtitle: String?,
    thumbnailContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.gridBadges,
    fillMaxWidth: Boolean = false,
) {
    // The padding sits outside the width. Without fillMaxWidth, the thumbnail is 128dp and the
    // whole cell is 152dp.
    Column(modifier = modifier.padding(12.dp).then(if (fillMaxWidth) Modifier else Modifier.width(128.dp))) {
        // aspectRatio(1f) makes the height equal to the width, so the thumbnail is square.
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) { thumbnailContent() }
        Spacer(Modifier.height(6.dp))
        ItemTitle(title)
        ItemSubtitle(subtitle, badges)
    }
}

@Composable
private fun ItemTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun ItemSubtitle(
    subtitle: String?,
    badges: @Composable RowScope.() -> Unit,
) {
    // With a null subtitle, only the badges show on this line.
    Row(verticalAlignment = Alignment.CenterVertically) {
        badges()
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The image of an item, or a note icon without one. While the item is the current one and plays,
 * the play overlay covers it; the overlay reads "Now playing" to accessibility services.
 */
@Composable
fun ItemThumbnail(
    thumbnailUrl: String?,
    isActive: Boolean,
    isPlaying: Boolean,
    shape: Shape,
    modifier: Modifier = Modifier,
    playOverlay: @Composable AnimatedVisibilityScope.() -> Unit = ComposableSingletons_ItemsKt.playOverlay,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The clip comes first, so the background, image and overlay all take the shape.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceVariant),
    ) {
        if (thumbnailUrl != null) {
            // The application context keeps the shared loader from holding on to an Activity. The
            // first thumbnail that has a URL creates the loader and stores it; later ones reuse
            // it.
            val context = LocalContext.current.applicationContext
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                imageLoader = remember { thumbnailLoader ?: ImageLoader(context).also { thumbnailLoader = it } },
                contentScale = contentScale,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.music_note),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The string is read here because stringResource is composable and the semantics lambda is
        // not.
        val nowPlaying = stringResource(R.string.now_playing)
        AnimatedVisibility(
            visible = isActive && isPlaying,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.semantics { contentDescription = nowPlaying },
            content = playOverlay,
        )
    }
}

/**
 * A song as a list row, its artists as subtitle. showInLibraryIcon marks a song that is in the
 * library. Where isSwipeable and the swipe-to-add setting is on, a row dragged sideways past 96dp adds
 * its song to the queue.
 */
@Composable
fun SongListItem(
    song: Song,
    modifier: Modifier = Modifier,
    showInLibraryIcon: Boolean = false,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.songListBadges,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    isSwipeable: Boolean = true,
    trailingContent: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.songListTrailing,
) = ListItem(
    title = song.song.title,
    subtitle = song.artists.joinToString { it.name }.ifEmpty { null },
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = song.song.thumbnailUrl,
            isActive = isActive,
            isPlaying = isPlaying,
            shape = ThumbnailShape,
            modifier = Modifier.size(listThumbnailSize),
        )
    },
    modifier = if (isSwipeable && rememberPreference(SwipeSongToAddKey, false).value) {
        // With no player connection, a swipe is still caught but adds nothing.
        val playerConnection = LocalPlayerConnection.current
        val context = LocalContext.current
        // Keyed on song.id, so the detector restarts and the distance resets when the row shows
        // another song.
        modifier.pointerInput(song.id) {
            // The distance is signed, so drags in both directions cancel out. +60dp then +50dp
            // gives 110dp, which adds the song; +60dp then -50dp gives 10dp, which adds nothing.
            var distance = 0f
            detectHorizontalDragGestures(
                onDragStart = { distance = 0f },
                onDragEnd = {
                    if (playerConnection != null && abs(distance) > 96.dp.toPx()) {
                        // Only this one song is queued, turned into a media item.
                        playerConnection.addToQueue(listOf(song.toMediaItem()))
                        Toast.makeText(context, R.string.added_to_queue, Toast.LENGTH_SHORT).show()
                    }
                },
            ) { change, dragAmount ->
                change.consume()
                // Each change is consumed, so parent gesture handlers don't also act on it.
                distance += dragAmount
            }
        }
    } else {
        modifier
    },
    isActive = isActive,
    badges = {
        if (showInLibraryIcon && song.song.inLibrary != null) {
            // The library icon goes before any badges the caller passes.
            Icon(
                painter = painterResource(R.drawable.library_add_check),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .padding(end = 2.dp),
            )
        }
        badges()
    },
    trailingContent = trailingContent,
)

/**
 * A song with no artists joins to an empty string, and ifEmpty turns that into null so the
 * subtitle text is skipped. Grid cells use the grid play overlay.
 */
@Composable
fun SongGridItem(
    song: Song,
    modifier: Modifier = Modifier,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.songGridBadges,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    fillMaxWidth: Boolean = false,
) = GridItem(
    title = song.song.title,
    subtitle = song.artists.joinToString { it.name }.ifEmpty { null },
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = song.song.thumbnailUrl,
            isActive = isActive,
            isPlaying = isPlaying,
            shape = ThumbnailShape,
            modifier = Modifier.fillMaxSize(),
            playOverlay = ComposableSingletons_ItemsKt.gridPlayOverlay,
        )
    },
    modifier = modifier,
    badges = badges,
    fillMaxWidth = fillMaxWidth,
)

/**
 * A playlist cell has no subtitle and never shows the play overlay.
 */
@Composable
fun PlaylistGridItem(
    playlist: Playlist,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
) = GridItem(
    title = playlist.playlist.name,
    subtitle = null,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = playlist.playlist.thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = ThumbnailShape,
            modifier = Modifier.fillMaxSize(),
        )
    },
    modifier = modifier,
    fillMaxWidth = fillMaxWidth,
)

// Songs and albums name their artists; artists and playlists have no subtitle.
private val YTItem.subtitle: String?
    get() = when (this) {
        is SongItem -> artists.joinToString { it.name }
        is AlbumItem -> artists.joinToString { it.name }
        is ArtistItem, is PlaylistItem -> null
    }?.ifEmpty { null }

// Artists show round.
private val YTItem.thumbnailShape: Shape
    get() = if (this is ArtistItem) CircleShape else ThumbnailShape

/**
 * Unlike SongListItem, this row has no swipe gesture; artists get a round thumbnail.
 */
@Composable
fun YouTubeListItem(
    item: YTItem,
    modifier: Modifier = Modifier,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.youTubeListBadges,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    trailingContent: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.youTubeListTrailing,
) = ListItem(
    title = item.title,
    subtitle = item.subtitle,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = item.thumbnail,
            isActive = isActive,
            isPlaying = isPlaying,
            shape = item.thumbnailShape,
            modifier = Modifier.size(listThumbnailSize),
        )
    },
    modifier = modifier,
    isActive = isActive,
    badges = badges,
    trailingContent = trailingContent,
)

/**
 * This is the grid form of YouTubeListItem, with the grid play overlay.
 */
@Composable
fun YouTubeGridItem(
    item: YTItem,
    modifier: Modifier = Modifier,
    badges: @Composable RowScope.() -> Unit = ComposableSingletons_ItemsKt.youTubeGridBadges,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    fillMaxWidth: Boolean = false,
) = GridItem(
    title = item.title,
    subtitle = item.subtitle,
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = item.thumbnail,
            isActive = isActive,
            isPlaying = isPlaying,
            shape = item.thumbnailShape,
            modifier = Modifier.fillMaxSize(),
            playOverlay = ComposableSingletons_ItemsKt.gridPlayOverlay,
        )
    },
    modifier = modifier,
    badges = badges,
    fillMaxWidth = fillMaxWidth,
)
