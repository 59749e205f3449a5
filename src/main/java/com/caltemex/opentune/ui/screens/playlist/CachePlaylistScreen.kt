package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.viewmodels.CachePlaylistViewModel

// The songs in the player's cache; each can be removed from it.
@Composable
fun CachePlaylistScreen(
    navController: NavController,
    viewModel: CachePlaylistViewModel = hiltViewModel(),
) {
    val songs by viewModel.cachedSongs.collectAsState()
    // Read again each time a menu closes: a song's menu may have removed it from the cache.
    LaunchedEffect(LocalMenuState.current.isVisible) { viewModel.refresh() }
    PlaylistSongsLayout(
        title = stringResource(R.string.cached_playlist),
        songs = songs,
        navController = navController,
        lambdas = autoPlaylistLambdas,
        isFromCache = true,
        trailingContent = { song ->
            IconButton(onClick = { viewModel.removeFromCache(song) }) {
                Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.remove_from_cache))
            }
        },
    )
}
