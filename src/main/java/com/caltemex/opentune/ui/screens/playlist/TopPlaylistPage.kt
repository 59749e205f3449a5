/*
 * Shows the view model's most played songs in the shared PlaylistSongsLayout, titled with the
 * my_top string. Its icons, thumbnail and search text come from this screen's own singleton pieces
 * rather than from autoPlaylistLambdas.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.viewmodels.TopPlaylistViewModel

// The most played songs, the most first.
@Composable
fun TopPlaylistScreen(
    navController: NavController,
    viewModel: TopPlaylistViewModel = hiltViewModel(),
) {
    // Collected as state, so each new list recomposes the layout; a null value shows no rows and
    // no empty placeholder until songs arrive.
    val songs by viewModel.topSongs.collectAsState()
    PlaylistSongsLayout(
        title = stringResource(R.string.my_top),
        songs = songs,
        navController = navController,
        lambdas = PlaylistSongsLambdas(
            emptyItem = `ComposableSingletons$TopPlaylistScreenKt`.emptyItem,
            playIcon = `ComposableSingletons$TopPlaylistScreenKt`.playIcon,
            shuffleIcon = `ComposableSingletons$TopPlaylistScreenKt`.shuffleIcon,
            thumbnail = `ComposableSingletons$TopPlaylistScreenKt`.thumbnail,
            moreIcon = `ComposableSingletons$TopPlaylistScreenKt`.moreIcon,
            searchTitle = `ComposableSingletons$TopPlaylistScreenKt`.searchTitle,
            searchIcon = `ComposableSingletons$TopPlaylistScreenKt`.searchIcon,
        ),
    )
}
