/*
 * Background WorkManager job that posts one welcome notification for a reservation. doWork
 * switches to the IO dispatcher and makes sure the Inbox channel exists. It then reads the
 * reservation id from the input data and hands a PushNotification to the manager; tapping that
 * notification navigates to the stay guide screen of the home graph. KEY_RESERVATION_ID is the
 * input key the enqueuing code must use.
 */
package com.soldevik.guestapp.features.home.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.pushnotification.PushNotification
import com.soldevik.pushnotification.PushNotificationAction
import com.soldevik.pushnotification.PushNotificationId
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.pushnotification.PushNotificationType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext
import kotlin.collections.emptyMap

/**
 * Sends the welcome notification
 */
class WelcomeNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val channelCreator: ChannelCreator,
    private val pushNotificationManager: PushNotificationManager
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Tag of the welcome notification; it is posted on the CHANNEL_NAME channel.
         */
        const val TAG_WELCOME_NOTIFICATION = "welcome_notification"
        const val CHANNEL_NAME = "Inbox"
        /**
         * Input data key read in doWork; a missing value becomes an empty string rather than
         * failing the work.
         */
        const val KEY_RESERVATION_ID = "reservationId"
    }

    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        // Runs before show so that the channel named CHANNEL_NAME exists when the notification is
        // posted to it.
        channelCreator.createNotificationChannel(CHANNEL_NAME)

        val reservationId = inputData.getString(KEY_RESERVATION_ID).orEmpty()

        // The id is the hashCode of the reservation id, so the same reservation id always gives
        // the same PushNotificationId. The tap action opens RouterActivity on the stay guide
        // destination with no arguments.
        pushNotificationManager.show(
            PushNotification(
                id = PushNotificationId(reservationId.hashCode()),
                tag = TAG_WELCOME_NOTIFICATION,
                channel = CHANNEL_NAME,
                title = TextResource.fromStringId(R.string.push_notification_welcome_title),
                body = TextResource.fromStringId(R.string.push_notification_welcome_body),
                type = PushNotificationType.MESSAGE,
                action = PushNotificationAction.Navigate(
                    component = RouterActivity::class.java,
                    navGraphId = R.navigation.navigation_home,
                    destinationId = R.id.fragment_stay_guide,
                    args = emptyMap()
                )
            )
        )

        // Returns success without conditions once show returns; exceptions from the calls above
        // are not caught here.
        Result.success()
    }
}
