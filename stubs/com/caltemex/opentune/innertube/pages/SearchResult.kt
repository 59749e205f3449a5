// Stand-in for the YouTube Music library's search answers: a page of one kind of result with the
// continuation of the next page, the summary of every kind, and the suggestions for a typed query.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.YTItem

data class SearchResult(
    val items: List<YTItem>,
    val continuation: String?,
)

data class SearchSummaryPage(
    val summaries: Map<YouTube.SearchFilter, List<YTItem>>,
)

data class SearchSuggestions(
    val queries: List<String>,
    val recommendedItems: List<YTItem>,
)
