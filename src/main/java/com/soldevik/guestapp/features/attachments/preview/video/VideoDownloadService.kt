/*
 * Runs ExoPlayer downloads through the injected DownloadManager. Passing 0 to the base constructor
 * gives no foreground notification, so requests must be sent with foreground false, as
 * VideoActivity does. The scheduler and notification hooks throw if the base class calls them.
 */
package com.soldevik.guestapp.features.attachments.preview.video

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Scheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideoDownloadService : Hilt_VideoDownloadService(0) {

    @Inject
    lateinit var downloadManagerImp: DownloadManager

    override fun getDownloadManager() = downloadManagerImp

    override fun getScheduler(): Scheduler {
        throw UnsupportedOperationException()
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        throw UnsupportedOperationException()
    }
}
