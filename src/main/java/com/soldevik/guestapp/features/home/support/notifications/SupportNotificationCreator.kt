/*
 * Turns push messages marked as support notifications into a scheduled background job, rather than
 * showing a notification directly. createNotification reads six required fields from the message
 * data into SupportNotificationData. It maps the title and body keys to template parts and fills
 * those parts with deserialized arguments. It then renders the title and body to strings using the
 * application context. These strings, together with the booking code and ticket id, are posted
 * through BackgroundScheduler to ScheduleSupportChatNotificationWorker.
 */
package com.soldevik.guestapp.features.home.support.notifications

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.core.notifications.NotificationCreator
import com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationLocArgs
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationPartBuilder
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationTitleTypeMapper
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationBodyTypeMapper
import com.soldevik.guestapp.features.home.support.notifications.templates.notificationBodyPart
import com.soldevik.guestapp.features.home.support.notifications.templates.notificationTitlePart
import com.soldevik.serialization.ext.deserialize
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.textresource.asString
import javax.inject.Inject

class SupportNotificationCreator @Inject constructor(
    private val application: Application,
    private val channelCreator: ChannelCreator,
    private val backgroundScheduler: BackgroundScheduler,
    private val supportNotificationPartBuilder: SupportNotificationPartBuilder
) : NotificationCreator {

    override fun createChannel() {
        channelCreator.createNotificationChannel(CHANNEL_NAME_SUPPORT)
    }

    override fun canHandleNotification(remoteMessage: RemoteMessage): Boolean {
        if (remoteMessage.data.isEmpty()) return false

        // The match ignores case, so "Support" and "SUPPORT" both pass; a message without a
        // notificationType key yields null, and equals returns false for it.
        return NOTIFICATION_TYPE_KEY_SUPPORT
            .equals(
                remoteMessage.data["notificationType"],
                ignoreCase = true
            )
    }

    override fun createNotification(remoteMessage: RemoteMessage) {
        // Only empty data is filtered here, so a non-empty map missing any required key still
        // throws inside extractSupportNotificationData.
        if (remoteMessage.data.isEmpty()) return
        val supportNotificationData =
            remoteMessage.data.extractSupportNotificationData()

        // Title and body are rendered to plain strings at this point, so the worker receives
        // finished text rather than template keys and arguments.
        val workerData = mapOf(
            "support_notification_booking_code" to supportNotificationData.bookingCode,
            "support_notification_ticket_id" to supportNotificationData.ticketId,
            "support_notification_title" to supportNotificationData
                .getTitle()
                .asString(application),
            "support_notification_body" to supportNotificationData
                .getBody()
                .asString(application)
        )
        // The worker class and this string map are all the scheduler gets; nothing is displayed in
        // this method.
        backgroundScheduler.post(
            ScheduleSupportChatNotificationWorker::class,
            workerData
        )
    }

    private fun Map<String, String>.extractSupportNotificationData(): SupportNotificationData {
        // Each of the six fields is required: `!!` throws NullPointerException as soon as the
        // message lacks one, which aborts createNotification before anything is scheduled.
        val ticketId = this[NOTIFICATION_DATA_KEY_SUPPORT_TICKET_ID]!!
        val bookingCode = this[NOTIFICATION_DATA_KEY_SUPPORT_BOOKING_CODE]!!
        val titleLocKey = this[NOTIFICATION_DATA_KEY_TITLE]!!
        val titleLocArgs = this[NOTIFICATION_DATA_KEY_TITLE_ARGUMENTS]!!
        val bodyLocKey = this[NOTIFICATION_DATA_KEY_BODY]!!
        val bodyLocArgs = this[NOTIFICATION_DATA_KEY_BODY_ARGUMENTS]!!
        return SupportNotificationData(
            ticketId,
            bookingCode,
            titleLocKey,
            titleLocArgs,
            bodyLocKey,
            bodyLocArgs
        )
    }

    private fun SupportNotificationData.getTitle(): TextResource {
        return SupportNotificationTitleTypeMapper.fromValue(
            titleLocKey
        ).notificationTitlePart.let {
            // When the serialized title arguments deserialize to null, an empty
            // SupportNotificationLocArgs is used instead, so the template part is still built.
            val titleArgs =
                titleLocArgs.deserialize(SupportNotificationLocArgs::class)
                    ?: SupportNotificationLocArgs()
            supportNotificationPartBuilder.buildPart(it, titleArgs)
        }
    }

    private fun SupportNotificationData.getBody(): TextResource {
        return SupportNotificationBodyTypeMapper.fromValue(
            bodyLocKey
        ).notificationBodyPart.let {
            // Body arguments use the same fallback to empty SupportNotificationLocArgs as the
            // title.
            val bodyArgs =
                bodyLocArgs.deserialize(SupportNotificationLocArgs::class)
                    ?: SupportNotificationLocArgs()
            supportNotificationPartBuilder.buildPart(it, bodyArgs)
        }
    }

    companion object {
        /**
         * This is the only public constant; it is the name handed to ChannelCreator in
         * createChannel.
         */
        const val CHANNEL_NAME_SUPPORT = "Support"

        /** Notification keys */
        private const val NOTIFICATION_TYPE_KEY_SUPPORT = "support"
        /**
         * These are the data-map keys read in extractSupportNotificationData; unlike the type
         * check, these lookups are case-sensitive.
         */
        private const val NOTIFICATION_DATA_KEY_SUPPORT_TICKET_ID = "ticketId"
        private const val NOTIFICATION_DATA_KEY_SUPPORT_BOOKING_CODE = "bookingCode"
        private const val NOTIFICATION_DATA_KEY_TITLE = "titleLocKey"
        private const val NOTIFICATION_DATA_KEY_TITLE_ARGUMENTS = "titleLocArgs"
        private const val NOTIFICATION_DATA_KEY_BODY = "bodyLocKey"
        private const val NOTIFICATION_DATA_KEY_BODY_ARGUMENTS = "bodyLocArgs"
    }
}
