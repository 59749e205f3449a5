/*
 * Loads one browse page for the browseId in the saved state and exposes it as a Result in a state
 * flow, filled once when the view model is created.
 */
package com.caltemex.opentune.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.pages.BrowseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BrowseViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction, and a missing browseId throws NullPointerException.
     */
    private val browseId = savedStateHandle.get<String>("browseId")!!

    // Null while the page loads.
    val result = MutableStateFlow<Result<BrowseResult>?>(null)

    init {
        viewModelScope.launch {
            result.value = YouTube.browse(browseId)
        }
    }
}
