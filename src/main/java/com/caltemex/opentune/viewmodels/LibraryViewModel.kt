package com.caltemex.opentune.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.caltemex.opentune.constants.LibraryFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor() : ViewModel() {
    // The chip chosen on the Library tab; null until one is, when the default chip applies.
    var filter by mutableStateOf<LibraryFilter?>(null)
}
