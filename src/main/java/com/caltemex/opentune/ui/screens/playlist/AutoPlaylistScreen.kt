/*
 * Passes the auto playlist's songs and sort type from the view model to PlaylistSongsLayout. Its
 * header is a clickable label that opens the sort DropdownMenu.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.viewmodels.AutoPlaylistViewModel

// The liked or the downloaded songs, with a sort menu that the current sort type opens.
@Composable
fun AutoPlaylistScreen(
    navController: NavController,
    viewModel: AutoPlaylistViewModel = hiltViewModel(),
) {
    val songs by viewModel.songs.collectAsState()
    val sortType by viewModel.sortType.collectAsState()
    // The title is the downloaded heading only when playlist is "downloaded"; any other value
    // shows the liked heading.
    PlaylistSongsLayout(
        title = stringResource(if (viewModel.playlist == "downloaded") R.string.downloaded_songs else R.string.liked_songs),
        songs = songs,
        navController = navController,
        lambdas = autoPlaylistLambdas,
        headerContent = {
            val menuExpanded = remember { mutableStateOf(false) }
            Box(
                Modifier
                    .padding(top = 12.dp)
                    .clickable { menuExpanded.value = true },
            ) {
                // The label shows the current sort type; tapping anywhere in the Box opens the
                // menu.
                ItemTextContent(sortType)
                DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                    // A pick writes viewModel.sortType directly, and the collected sortType then
                    // updates the label. The content this call returns is invoked with the menu's
                    // column scope.
                    AutoPlaylistSortMenuContent({ viewModel.sortType.value = it }, menuExpanded, sortType)(this)
                }
            }
        },
    )
}
