package com.caltemex.opentune.utils

import android.content.Context
import com.caltemex.opentune.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncUtils @Inject constructor(
    val database: MusicDatabase,
    @ApplicationContext val context: Context,
)
