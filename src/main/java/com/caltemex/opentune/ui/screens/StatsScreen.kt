/*
 * Shows the most played songs, artists and albums for a period picked from a row of filter chips,
 * each list collected from a StatsViewModel flow. Tapping a chip writes the period into the view
 * model's selectedPeriod. Each non-empty list becomes a titled section added by statsSection, with
 * one StatsRow per entry showing its play count. A song row pauses or resumes when it is the
 * current track and otherwise starts a radio queue seeded by it, while artist and album rows open
 * their screens by id. When all three lists are empty, one placeholder stands in for the sections.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.listThumbnailSize
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.ListItem
import com.caltemex.opentune.viewmodels.StatPeriod
import com.caltemex.opentune.viewmodels.StatsViewModel

/**
 * The songs, artists and albums played most over the chosen period, each with its number of plays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(
    navController: NavController,
    viewModel: StatsViewModel = hiltViewModel(),
) {
    // Returns before drawing anything when there is no player connection, since song rows use it
    // to play.
    val playerConnection = LocalPlayerConnection.current ?: return
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val selectedPeriod by viewModel.selectedPeriod.collectAsState()
    val songs by viewModel.mostPlayedSongs.collectAsState()
    val artists by viewModel.mostPlayedArtists.collectAsState()
    val albums by viewModel.mostPlayedAlbums.collectAsState()

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.stats)) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back_button_desc))
                }
            },
        )
        LazyColumn {
            item(key = "periods") {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp),
                ) {
                    // One chip per StatPeriod entry in declaration order; only the entry equal to
                    // the collected period shows as selected.
                    StatPeriod.entries.forEach { period ->
                        FilterChip(
                            selected = period == selectedPeriod,
                            onClick = { viewModel.selectedPeriod.value = period },
                            label = { Text(stringResource(period.title)) },
                        )
                    }
                }
            }
            // Shown only when all three lists are empty; the period chips stay above it, so
            // another period can still be picked.
            if (songs.isEmpty() && artists.isEmpty() && albums.isEmpty()) {
                item(key = "empty") {
                    EmptyPlaceholder(icon = R.drawable.stats, text = stringResource(R.string.no_listening_data))
                }
            }
            // A row is active when its id matches the current media item's id, and the same flag
            // decides between toggling playback and starting a new queue.
            statsSection(R.string.most_played_songs, songs, { it.id }) { song ->
                val isActive = song.id == mediaMetadata?.id
                StatsRow(
                    title = song.title,
                    playCount = song.playCount,
                    thumbnailUrl = song.thumbnailUrl,
                    isActive = isActive,
                    isPlaying = isPlaying,
                    round = false,
                    onClick = {
                        if (isActive) {
                            // For the current track a tap only pauses or resumes it, instead of
                            // restarting it.
                            playerConnection.player.togglePlayPause()
                        } else {
                            // Builds minimal metadata from the stats row, with no artists, which
                            // is enough to seed a YouTube radio queue with this song.
                            val metadata = MediaMetadata(id = song.id, title = song.title, artists = emptyList(), thumbnailUrl = song.thumbnailUrl)
                            playerConnection.playQueue(YouTubeQueue.radio(metadata))
                        }
                    },
                )
            }
            // Artist and album rows keep the default inactive, not-playing state and only navigate
            // by id.
            statsSection(R.string.most_played_artists, artists, { it.id }) { artist ->
                StatsRow(
                    title = artist.artist.name,
                    playCount = artist.playCount,
                    thumbnailUrl = artist.artist.thumbnailUrl,
                    round = true,
                    onClick = { navController.navigate("artist/${artist.id}") },
                )
            }
            statsSection(R.string.most_played_albums, albums, { it.id }) { album ->
                StatsRow(
                    title = album.album.title,
                    playCount = album.playCount,
                    thumbnailUrl = album.album.thumbnailUrl,
                    round = false,
                    onClick = { navController.navigate("album/${album.id}") },
                )
            }
        }
    }
}

/**
 * Adds nothing for an empty list, so a header never shows without rows. The title's resource id
 * keys the header and prefixes every row key, so an id found in two sections gets two distinct
 * keys, e.g. a title of 12 and an id "x" give "12/x". Lazy list keys must be unique, and a
 * duplicate key makes the list throw.
 */
private fun <T : Any> LazyListScope.statsSection(
    title: Int,
    items: List<T>,
    key: (T) -> String,
    row: @Composable (T) -> Unit,
) {
    if (items.isEmpty()) return
    item(key = "title_$title") {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
    items(items, key = { "$title/${key(it)}" }) { row(it) }
}

/**
 * A list row whose subtitle is the n_time plural picked by playCount and filled with it, so 1
 * picks the singular form and 3 the plural. The thumbnail is a circle when round is set (artists)
 * and a rounded square otherwise; isActive and isPlaying default to false, so only song rows pass
 * them.
 */
@Composable
private fun StatsRow(
    title: String,
    playCount: Int,
    thumbnailUrl: String?,
    round: Boolean,
    onClick: () -> Unit,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
) = ListItem(
    title = title,
    subtitle = pluralStringResource(R.plurals.n_time, playCount, playCount),
    thumbnailContent = {
        ItemThumbnail(
            thumbnailUrl = thumbnailUrl,
            isActive = isActive,
            isPlaying = isPlaying,
            shape = if (round) CircleShape else RoundedCornerShape(6.dp),
            modifier = Modifier.size(listThumbnailSize),
        )
    },
    isActive = isActive,
    modifier = Modifier.clickable(onClick = onClick),
)
