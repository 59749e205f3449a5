// Stand-in for the YouTube Music library's artist page: the artist and its sections. A section that
// shows part of its items names the browseId and params that list them all (YouTube.artistItems).
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.YTItem

data class ArtistPage(
    val artist: ArtistItem,
    val sections: List<ArtistSection>,
)

data class ArtistSection(
    val title: String,
    val items: List<YTItem>,
    val browseId: String?,
    val params: String?,
)
