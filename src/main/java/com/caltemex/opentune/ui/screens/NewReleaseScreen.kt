/*
 * Shows the view model's new-release albums in an adaptive grid under a top bar with a back
 * button. The album list is a nullable Result with three cases: null means still loading and gives
 * eight shimmer placeholders, a failure gives one full-width empty placeholder, and a success
 * gives one grid cell per album keyed by its id. Each cell is drawn by YouTubeGridItemWrapper,
 * which gets the current playback state, the navigator, the player connection, the menu state,
 * haptics and a coroutine scope from this screen.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.shimmer.GridItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost
import com.caltemex.opentune.viewmodels.NewReleaseViewModel

/**
 * The latest albums on YouTube; one opens its album screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewReleaseScreen(
    navController: NavController,
    viewModel: NewReleaseViewModel = hiltViewModel(),
) {
    // Without a player connection the screen draws nothing, since every grid cell is handed a
    // non-null connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // Collected here so each recomposition passes the cells the current play state and track,
    // which they compare against their own album.
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val albums by viewModel.newReleaseAlbums.collectAsState()

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.new_release_albums)) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back_button_desc))
                }
            },
        )
        // As many columns as fit at 152 dp each, sharing the leftover width; a 360 dp width gives
        // two columns of 180 dp.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 152.dp)) {
            // Copied into a local because a delegated property cannot be smart-cast, and the
            // branches below rely on the null and failure checks.
            val result = albums
            when {
                result == null -> items(count = 8) {
                    ShimmerHost { GridItemPlaceHolder(fillMaxWidth = true) }
                }
                // Spans a whole line whatever the column count; the else branch is reached only on
                // success, so getOrThrow there returns the list.
                result.isFailure -> item(span = { GridItemSpan(maxLineSpan) }) {
                    EmptyPlaceholder(icon = R.drawable.album, text = stringResource(R.string.no_results_found))
                }
                else -> items(result.getOrThrow(), key = { it.id }) { album ->
                    YouTubeGridItemWrapper(album, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope)
                }
            }
        }
    }
}
