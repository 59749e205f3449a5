// Stand-in for the YouTube Music library's watch endpoint: what to play next, a song (videoId)
// and/or a playlist or radio (playlistId).
package com.caltemex.opentune.innertube.models

data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
)
