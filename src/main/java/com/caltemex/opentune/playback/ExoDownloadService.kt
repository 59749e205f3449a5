/*
 * Runs the foreground service that carries on the downloads DownloadUtil queues. It shares
 * DownloadUtil's download manager and shows one progress notification covering all of them.
 */
package com.caltemex.opentune.playback

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.scheduler.Scheduler
import com.caltemex.opentune.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExoDownloadService : Hilt_ExoDownloadService(
    NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0,
) {
    @Inject
    lateinit var downloadUtil: DownloadUtil

    /**
     * Read by DownloadService during its own onCreate, after the base class has injected
     * downloadUtil.
     */
    override fun getDownloadManager() = downloadUtil.downloadManager

    /**
     * No scheduler is given, so nothing restarts this service when unmet requirements are met
     * again.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * The notification shows the progress of the given downloads and the requirements that are not
     * met.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID)
            .buildProgressNotification(this, R.drawable.download, null, null, downloads, notMetRequirements)

    companion object {
        const val CHANNEL_ID = "download"
        const val NOTIFICATION_ID = 1
    }
}
