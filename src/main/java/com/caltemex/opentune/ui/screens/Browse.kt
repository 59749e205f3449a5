/*
 * Shows a browse page from BrowseViewModel as one adaptive grid. While result is null the grid
 * holds eight placeholder cells; when loading failed it holds a no-results placeholder; otherwise
 * each section adds its optional title as a full-width row, followed by its items. Each item goes
 * through YouTubeGridItemWrapper with the current playback state, the menu state, haptics and a
 * coroutine scope, so cards can mark the playing song and open menus.
 */
package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.viewmodels.BrowseViewModel

/**
 * A YouTube page, such as the one a home section opens: its sections of items as one grid, with
 * shimmering placeholders while it loads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseScreen(
    navController: NavController,
    viewModel: BrowseViewModel = hiltViewModel(),
) {
    // Without a player connection the screen draws nothing at all, not even the top bar.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    // Null while loading; otherwise a Result whose success holds the page's title and sections.
    val result by viewModel.result.collectAsState()

    Column {
        TopAppBar(
            title = { Text(result?.getOrNull()?.title.orEmpty()) },
            navigationIcon = {
                IconButton(
                    onClick = { navController.navigateUp() },
                    content = `ComposableSingletons$BrowseScreenKt`.backIcon,
                )
            },
        )
        // As many columns as fit with at least 152dp each, e.g. a 360dp-wide grid gets two, since
        // 360 / 152 is about 2.4.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 152.dp)) {
            // Local copy so the when can smart-cast the delegated result.
            val page = result
            when {
                // While loading, eight placeholder cells fill the grid.
                page == null -> items(count = 8, itemContent = `ComposableSingletons$BrowseScreenKt`.shimmerItem)
                // The failure spans every column, so the placeholder sits alone on its row.
                page.isFailure -> item(span = { GridItemSpan(maxLineSpan) }) {
                    EmptyPlaceholder(icon = R.drawable.search, text = stringResource(R.string.no_results_found))
                }
                else -> page.getOrThrow().items.forEach { section ->
                    section.title?.let { title ->
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            // Because the title item spans maxLineSpan, each section starts on a
                            // fresh row whatever the column count.
                            Text(
                                text = title,
                                style = MaterialTheme.typography.titleLarge,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            )
                        }
                    }
                    // Items carry no key, so the grid identifies them by their position.
                    items(section.items) { item ->
                        YouTubeGridItemWrapper(item, mediaMetadata, isPlaying, navController, playerConnection, menuState, haptic, scope)
                    }
                }
            }
        }
    }
}
