// Stand-in for the YouTube Music library's playlist page: the playlist, its songs and the endpoint of
// its radio.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint

data class PlaylistPage(
    val playlist: PlaylistItem,
    val songs: List<SongItem>,
    val radioEndpoint: WatchEndpoint,
)
