// Stand-in for the YouTube Music library's browse answer: a page's title and its titled item sections.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.YTItem

data class BrowseResult(
    val title: String?,
    val items: List<Item>,
) {
    data class Item(
        val title: String?,
        val items: List<YTItem>,
    )
}
