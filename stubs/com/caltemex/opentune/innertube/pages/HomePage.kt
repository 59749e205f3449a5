// Stand-in for the YouTube Music library's home page: titled sections of items, each with the page
// that lists all of its items.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.BrowseEndpoint
import com.caltemex.opentune.innertube.models.YTItem

data class HomePage(
    val sections: List<Section>,
) {
    data class Section(
        val title: String,
        val items: List<YTItem>,
        val endpoint: BrowseEndpoint?,
    )
}
