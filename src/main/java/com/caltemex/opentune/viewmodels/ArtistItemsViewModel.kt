/*
 * Loads one section of an artist's items from YouTube and pages through it. The first page is
 * fetched at creation. loadMore then appends each next page's items to the held page and takes
 * over that page's continuation. Paging stops once a continuation comes back null.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.artistItems
import com.caltemex.opentune.innertube.artistItemsContinuation
import com.caltemex.opentune.innertube.pages.ArtistItemsPage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArtistItemsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A browseId route argument wins; otherwise artistId is used. One of the two must be present,
     * or creation throws.
     */
    val browseId = savedStateHandle.get<String>("browseId") ?: savedStateHandle.get<String>("artistId")!!
    val params = savedStateHandle.get<String>("params")

    // The pages loaded so far as one; null until the first arrives.
    val itemsPage = MutableStateFlow<ArtistItemsPage?>(null)

    /**
     * Shared by the first load and loadMore, so a next page is never requested while another load
     * is still running.
     */
    private var loadJob: Job? = null

    init {
        loadJob = viewModelScope.launch {
            itemsPage.value = YouTube.artistItems(browseId, params).getOrNull()
        }
    }

    // Loads the next page unless one is loading; a failed page can be asked for again.
    fun loadMore() {
        val page = itemsPage.value ?: return
        val continuation = page.continuation ?: return
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            val more = YouTube.artistItemsContinuation(continuation).getOrNull() ?: return@launch
            // Items are appended in order, so 20 held items plus 20 fetched give 40. A null
            // continuation ends paging, because loadMore returns early on it.
            itemsPage.value = page.copy(items = page.items + more.items, continuation = more.continuation)
        }
    }
}
