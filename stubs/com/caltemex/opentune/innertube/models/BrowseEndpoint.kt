// Stand-in for the YouTube Music library's browse endpoint: the id of a page to browse.
package com.caltemex.opentune.innertube.models

data class BrowseEndpoint(
    val browseId: String,
)
