// Stand-in for the YouTube Music library's artist items pages: one kind of an artist's items, a page
// at a time; a continuation asks for the next page.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.YTItem

data class ArtistItemsPage(
    val title: String,
    val items: List<YTItem>,
    val continuation: String?,
)

data class ArtistItemsContinuationPage(
    val items: List<YTItem>,
    val continuation: String?,
)
