/*
 * Fetches the new-release albums from YouTube once, when the view model is created, and exposes
 * them as a Result so the UI can tell loading (null) from failure.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.innertube.models.AlbumItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExploreViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    // Null while the albums load.
    val newReleaseAlbums = MutableStateFlow<Result<List<AlbumItem>>?>(null)

    init {
        // Runs only once, and nothing here fetches again after a failure.
        viewModelScope.launch {
            newReleaseAlbums.value = YouTube.newReleaseAlbums()
        }
    }
}
