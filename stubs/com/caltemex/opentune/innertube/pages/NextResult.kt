// Stand-in for the YouTube Music library's "next" answer: the queue that follows a song or playlist
// and the endpoint that continues it.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.WatchEndpoint

data class NextResult(
    val items: List<SongItem>,
    val endpoint: WatchEndpoint,
)
