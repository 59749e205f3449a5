/*
 * Shows an artist's albums from ArtistAlbumsViewModel in an adaptive grid, titled with the
 * artist's name. Both the artist and the album list are collected as state, so the title and the
 * grid redraw whenever the view model emits. Tapping an album opens its screen by album id.
 */
package com.caltemex.opentune.ui.screens.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.ui.component.GridItem
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.viewmodels.ArtistAlbumsViewModel

// The artist's albums in the library; tapping one opens it.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistAlbumsScreen(
    navController: NavController,
    viewModel: ArtistAlbumsViewModel = hiltViewModel(),
) {
    // The artist may be null, and the title then shows an empty string.
    val artist by viewModel.artist.collectAsState()
    val albums by viewModel.albums.collectAsState()
    Column {
        TopAppBar(
            title = { Text(artist?.name.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = navController::navigateUp, content = `ComposableSingletons$ArtistAlbumsScreenKt`.backIcon)
            },
        )
        // A 160 dp minimum fits two columns on a 360 dp width, each 180 dp wide, and three from
        // 480 dp.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 160.dp)) {
            // Keyed by album id so each cell keeps its state across updates; duplicate ids would
            // make the grid throw. The subtitle is the year, or nothing when the year is null.
            items(albums, key = { it.id }) { album ->
                GridItem(
                    title = album.title,
                    subtitle = album.year?.toString(),
                    thumbnailContent = {
                        ItemThumbnail(album.thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(6.dp), modifier = Modifier.fillMaxSize())
                    },
                    fillMaxWidth = true,
                    modifier = Modifier.clickable { navController.navigate("album/${album.id}") },
                )
            }
        }
    }
}
