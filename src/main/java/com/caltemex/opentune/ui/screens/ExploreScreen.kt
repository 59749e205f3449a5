/*
 * Shows the explore tab as a LazyColumn fed by ExploreViewModel's newReleaseAlbums, a nullable
 * Result. Null means loading, a failure hides the section, and a success fills a horizontal row of
 * album cards. The row is one LazyColumn item holding a LazyRow, so it scrolls sideways while the
 * page scrolls down.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.shimmer.GridItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost
import com.caltemex.opentune.viewmodels.ExploreViewModel

/**
 * The explore tab: the new release albums, whose title opens all of them; the section goes when
 * they could not be loaded.
 */
@Composable
fun ExploreScreen(
    navController: NavController,
    viewModel: ExploreViewModel = hiltViewModel(),
) {
    // Nothing is drawn without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val newReleaseAlbums by viewModel.newReleaseAlbums.collectAsState()

    // Local copy so the checks below can smart-cast it.
    val albums = newReleaseAlbums
    LazyColumn {
        // Returning from the LazyColumn builder adds no items, so on failure both the title and
        // the row are gone.
        if (albums?.isFailure == true) return@LazyColumn
        item {
            // The title also works as the link to the full new_release screen.
            Text(
                text = stringResource(R.string.new_release_albums),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { navController.navigate("new_release") }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
        item {
            LazyRow {
                if (albums == null) {
                    // Four shimmer cards stand in while loading.
                    items(count = 4) { ShimmerHost { GridItemPlaceHolder() } }
                } else {
                    // getOrThrow cannot throw here, because a failure already returned above.
                    // Albums are keyed by id.
                    items(albums.getOrThrow(), key = { it.id }) { album ->
                        YouTubeGridItemWrapper(album, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope)
                    }
                }
            }
        }
    }
}
