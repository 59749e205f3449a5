/*
 * Registers the album, artist and playlist destinations on a NavGraphBuilder, each route pattern
 * mapped to the composable that draws it. Every screen receives the same NavController, so it can
 * navigate onward or back. The values in braces are filled in by whoever navigates, as in the
 * "album/$id" that YTItem.route builds.
 */
package com.caltemex.opentune.ui.screens

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.caltemex.opentune.ui.screens.artist.ArtistAlbumsScreen
import com.caltemex.opentune.ui.screens.artist.ArtistItemsScreen
import com.caltemex.opentune.ui.screens.artist.ArtistScreen
import com.caltemex.opentune.ui.screens.artist.ArtistSongsScreen
import com.caltemex.opentune.ui.screens.playlist.AutoPlaylistScreen
import com.caltemex.opentune.ui.screens.playlist.CachePlaylistScreen
import com.caltemex.opentune.ui.screens.playlist.LocalPlaylistScreen
import com.caltemex.opentune.ui.screens.playlist.OnlinePlaylistScreen
import com.caltemex.opentune.ui.screens.playlist.TopPlaylistScreen

/**
 * The album, artist and playlist screens. Artist items take the browseId and params of an artist
 * page section (browseId defaults to the artist); top_playlist takes how many songs it holds;
 * auto_playlist takes "liked" or "downloaded".
 */
fun NavGraphBuilder.albumArtistPlaylistRoutes(navController: NavController) {
    composable("album/{albumId}") { AlbumScreen(navController) }
    composable("artist/{artistId}") { ArtistScreen(navController) }
    // browseId and params are optional query arguments declared nullable, so a caller can navigate
    // to artist/{artistId}/items without them and the screen then receives null. artistId stays a
    // required path segment.
    composable(
        route = "artist/{artistId}/items?browseId={browseId}&params={params}",
        arguments = listOf(
            navArgument("browseId") { nullable = true },
            navArgument("params") { nullable = true },
        ),
    ) { ArtistItemsScreen(navController) }
    composable("artist/{artistId}/albums") { ArtistAlbumsScreen(navController) }
    composable("artist/{artistId}/songs") { ArtistSongsScreen(navController) }
    composable("online_playlist/{playlistId}") { OnlinePlaylistScreen(navController) }
    composable("local_playlist/{playlistId}") { LocalPlaylistScreen(navController) }
    composable("top_playlist/{top}") { TopPlaylistScreen(navController) }
    composable("auto_playlist/{playlist}") { AutoPlaylistScreen(navController) }
    // cache_playlist has no argument: the screen takes its songs from the player's cache.
    composable("cache_playlist") { CachePlaylistScreen(navController) }
}
