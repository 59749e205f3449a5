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
    val songs by viewModel.topSongs.collectAsState()
    PlaylistSongsLayout(
        title = stringResource(R.string.my_top),
        songs = songs,
        navController = navController,
        lambdas = PlaylistSongsLambdas(
            emptyItem = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$971477739`,
            playIcon = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$-552306330`,
            shuffleIcon = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$-1820004465`,
            thumbnail = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$807738068`,
            moreIcon = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$141397008`,
            searchTitle = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$1523712630`,
            searchIcon = `ComposableSingletons$TopPlaylistScreenKt`.`lambda$-627544029`,
        ),
    )
}
