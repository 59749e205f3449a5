package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel()
