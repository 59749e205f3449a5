package com.caltemex.opentune.playback

import android.content.Context
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import com.caltemex.opentune.db.MusicDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MediaLibrarySessionCallback @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
) : MediaLibrarySession.Callback
