/*
 * Shows an artist with shuffle and radio buttons, up to LIBRARY_SONGS library songs and a row of
 * library albums, each followed by "view all", and then every section of the artist's YouTube
 * page. The title prefers the page's artist title and falls back to the library artist's name. A
 * section holding songs lists them as SongRows that start a radio from the tapped song, and other
 * sections become a horizontal row of grid items. The actions copy or share a channel link built
 * from artistId. Lazy keys are prefixed with "library/" or the section title, so one id can appear
 * in several places.
 */
package com.caltemex.opentune.ui.screens.artist

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.extensions.toSong
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.queues.YouTubeQueue
import com.caltemex.opentune.ui.component.GridItem
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.component.YouTubeGridItem
import com.caltemex.opentune.ui.screens.SongRow
import com.caltemex.opentune.ui.screens.playSongs
import com.caltemex.opentune.ui.screens.route
import com.caltemex.opentune.viewmodels.ArtistViewModel
import kotlinx.coroutines.launch

// Library songs shown on the artist page; "view all" lists every one.
private const val LIBRARY_SONGS = 3

/**
 * An artist: its page on YouTube (sections with "view all" to the artist's items) and, for an
 * artist in the library, its library songs and albums.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistScreen(
    navController: NavController,
    viewModel: ArtistViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val playerConnection = LocalPlayerConnection.current
    val scope = rememberCoroutineScope()
    val artistPage by viewModel.artistPage.collectAsState()
    val libraryArtist by viewModel.libraryArtist.collectAsState()
    val librarySongs by viewModel.librarySongs.collectAsState()
    val libraryAlbums by viewModel.libraryAlbums.collectAsState()
    // Built only from artistId, so copy and share work before the page has loaded.
    val link = "https://music.youtube.com/channel/${viewModel.artistId}"
    // Resolved here because the LazyColumn builder below is not composable and cannot call
    // stringResource.
    val libraryTitle = stringResource(R.string.from_your_library)
    Column {
        TopAppBar(
            title = { Text(artistPage?.artist?.title ?: libraryArtist?.name.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp, content = `ComposableSingletons$ArtistScreenKt`.backIcon)
            },
            actions = {
                IconButton(
                    onClick = {
                        clipboard.setText(AnnotatedString(link))
                        Toast.makeText(context, R.string.link_copied, Toast.LENGTH_SHORT).show()
                    },
                    content = `ComposableSingletons$ArtistScreenKt`.linkIcon,
                )
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                        context.startActivity(Intent.createChooser(intent, null))
                    },
                    content = `ComposableSingletons$ArtistScreenKt`.shareIcon,
                )
            },
        )
        LazyColumn {
            item(key = "buttons") {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(12.dp)) {
                    // Shuffle plays all the artist's songs on YouTube, or those of the library.
                    Button(
                        onClick = {
                            scope.launch {
                                // Runs in the screen's scope because songs() is called from a
                                // coroutine; when it yields no songs the library songs are used,
                                // and when both are empty the shuffle gets an empty list.
                                val songs = viewModel.songs().map { it.toSong() }.ifEmpty { librarySongs }
                                playerConnection?.playSongs(songs.shuffled())
                            }
                        },
                        content = `ComposableSingletons$ArtistScreenKt`.shuffleLabel,
                    )
                    // The seed is the first song found among the sections' first items, so a
                    // section that begins with another kind of item is skipped. Failing that, the
                    // first library song is used; with neither, the button does nothing.
                    OutlinedButton(
                        onClick = {
                            val seed = artistPage?.sections?.firstNotNullOfOrNull { it.items.firstOrNull() as? SongItem }?.toMediaMetadata()
                                ?: librarySongs.firstOrNull()?.toMediaMetadata()
                            seed?.let { playerConnection?.playQueue(YouTubeQueue.radio(it)) }
                        },
                        content = `ComposableSingletons$ArtistScreenKt`.radioLabel,
                    )
                }
            }
            if (librarySongs.isNotEmpty()) {
                sectionTitle(libraryTitle)
                // At most three rows show, but tapping row i queues the whole library list from i,
                // so the hidden songs follow in the queue.
                itemsIndexed(librarySongs.take(LIBRARY_SONGS), key = { _, song -> "library/${song.id}" }) { index, song ->
                    SongRow(
                        song = song,
                        navController = navController,
                        onClick = { playerConnection?.playSongs(librarySongs, index) },
                        moreIcon = `ComposableSingletons$ArtistScreenKt`.libraryMoreIcon,
                    )
                }
                // Opens the artist's full song list by artistId.
                viewAll("library/songs") { navController.navigate("artist/${viewModel.artistId}/songs") }
            }
            if (libraryAlbums.isNotEmpty()) {
                // All library albums sit in one item holding a horizontal LazyRow, whose album-id
                // keys are separate from the outer list's keys.
                item(key = "library/albums") {
                    LazyRow {
                        items(libraryAlbums, key = { it.id }) { album ->
                            GridItem(
                                title = album.title,
                                subtitle = album.year?.toString(),
                                thumbnailContent = {
                                    ItemThumbnail(album.thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(6.dp), modifier = Modifier.fillMaxSize())
                                },
                                modifier = Modifier.clickable { navController.navigate("album/${album.id}") },
                            )
                        }
                    }
                }
                // Its key differs from the albums row's "library/albums", so the two items do not
                // clash.
                viewAll("library/albums/all") { navController.navigate("artist/${viewModel.artistId}/albums") }
            }
            // A null page adds no sections, and the library parts above still show.
            artistPage?.sections?.forEach { section ->
                sectionTitle(section.title)
                // A section with any song shows only its songs as rows, and its other items are
                // dropped.
                val songs = section.items.filterIsInstance<SongItem>()
                if (songs.isNotEmpty()) {
                    // Each key joins the section title and the song id, so a song found in two
                    // sections with different titles keeps two distinct keys.
                    items(songs, key = { "${section.title}/${it.id}" }) { item ->
                        SongRow(
                            song = item.toSong(),
                            navController = navController,
                            onClick = { playerConnection?.playQueue(YouTubeQueue.radio(item.toMediaMetadata())) },
                            moreIcon = `ComposableSingletons$ArtistScreenKt`.sectionMoreIcon,
                        )
                    }
                } else {
                    // A section with no songs shows all its items in one horizontal row; tapping
                    // one follows its route, and items without a route do nothing.
                    item(key = "${section.title}/items") {
                        LazyRow {
                            items(section.items, key = { it.id }) { item ->
                                YouTubeGridItem(item, modifier = Modifier.clickable { item.route?.let(navController::navigate) })
                            }
                        }
                    }
                }
                // Only a section with a browseId gets "view all", which passes browseId and params
                // to the items screen.
                if (section.browseId != null) {
                    viewAll("${section.title}/all") {
                        navController.navigate("artist/${viewModel.artistId}/items?browseId=${section.browseId}&params=${section.params}")
                    }
                }
            }
            // A last item after all the sections.
            item(key = "end", content = `ComposableSingletons$ArtistScreenKt`.endSpacer)
        }
    }
}

/**
 * A header item keyed by its own text, used for the library songs and for each page section.
 */
private fun LazyListScope.sectionTitle(title: String) = item(key = "title/$title") {
    Text(
        text = title,
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}

/**
 * A full-width clickable row; the caller gives the key, so each "view all" stays distinct from the
 * others.
 */
private fun LazyListScope.viewAll(key: String, onClick: () -> Unit) = item(key = key) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        `ComposableSingletons$ArtistScreenKt`.viewAllText()
    }
}
