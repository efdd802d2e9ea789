/*
 * Turns inbox push messages into background work and visible notifications. canHandleNotification
 * accepts data messages whose notificationType is inbox. createNotification then needs a
 * reservationId and a deserializable inboxItem. It launches the inbox worker and a charge request
 * sync. It then either schedules a support chat notification through a background worker or shows
 * an item notification followed by a summary on the Inbox channel. Title and body come from the
 * payload's localization keys and arguments through InboxNotificationPartBuilder.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.enums.inbox.InboxNotificationBodyTypeMapper
import com.soldevik.enums.inbox.InboxNotificationTitleTypeMapper
import com.soldevik.enums.inbox.TYPES_INCLUDED_IN_SUPPORT_CHAT
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.core.notifications.NotificationCreator
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.InboxNotificationWorkerLauncher
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationLocArgs
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationPartBuilder
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.notificationBodyPart
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.notificationTitlePart
import com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.logger.GALegacyLogger
import com.soldevik.pushnotification.PushNotification
import com.soldevik.pushnotification.PushNotificationAction
import com.soldevik.pushnotification.PushNotificationId
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.pushnotification.PushNotificationType
import com.soldevik.serialization.ext.deserialize
import com.soldevik.support.cleaning.list.arch.worker.ChargeRequestWithTaskSyncWorker
import com.soldevik.synchronization.BackgroundScheduler
import com.soldevik.textresource.asString
import javax.inject.Inject

class InboxNotificationCreator @Inject constructor(
    private val application: Application,
    private val channelCreator: ChannelCreator,
    private val pushNotificationManager: PushNotificationManager,
    private val inboxNotificationPartBuilder: InboxNotificationPartBuilder,
    private val inboxNotificationWorkerLauncher: InboxNotificationWorkerLauncher,
    private val backgroundScheduler: BackgroundScheduler
) : NotificationCreator {

    override fun createChannel() {
        channelCreator.createNotificationChannel(CHANNEL_NAME_INBOX)
    }

    /**
     * Messages without data are rejected. Otherwise the notificationType value must equal inbox
     * ignoring case, so INBOX also matches and a missing key fails.
     */
    override fun canHandleNotification(remoteMessage: RemoteMessage): Boolean {
        return if (remoteMessage.data.isNotEmpty()) {
            NOTIFICATION_TYPE_KEY_INBOX
                .equals(remoteMessage.data["notificationType"], ignoreCase = true)
        } else false
    }

    override fun createNotification(remoteMessage: RemoteMessage) {

        val notificationData = remoteMessage.data
        if (notificationData.isEmpty()) return

        // Without a reservation id the message is dropped before any worker runs.
        val reservationId = notificationData[NOTIFICATION_DATA_KEY_RESERVATION_ID] ?: return

        // An absent inboxItem entry, or one that deserializes to null, also ends processing
        // silently.
        notificationData[NOTIFICATION_DATA_KEY_INBOX_ITEM]?.let { serializedItem ->
            serializedItem.deserialize(InboxItemResponse::class)?.let { itemResponse ->
                inboxNotificationWorkerLauncher.launch(reservationId, itemResponse)
                // Both workers are started for every deserialized item, whichever branch below
                // runs.
                backgroundScheduler.post(ChargeRequestWithTaskSyncWorker::class)

                // Item types listed in TYPES_INCLUDED_IN_SUPPORT_CHAT are not shown here; they are
                // handed to ScheduleSupportChatNotificationWorker instead.
                if (TYPES_INCLUDED_IN_SUPPORT_CHAT.contains(itemResponse.type)) {
                    val supportCaseId = itemResponse.supportCaseId
                    // The support case id takes precedence; the ticket id is read only when
                    // supportCaseId is null.
                    val chatId = if (supportCaseId != null) {
                        ChatId.SupportCaseId(supportCaseId)
                    } else {
                        ChatId.TicketId(itemResponse.ticketId!!)
                    }
                    scheduleChatNotification(reservationId, chatId, notificationData)
                } else {
                    showNotification(notificationData, itemResponse.itemId, itemResponse.type, reservationId)
                }
            }
        }
    }

    /**
     * Title and body are resolved to strings with the application context before posting. The chat
     * id goes under the key its ChatId subtype carries, for example support_notification_ticket_id
     * for a TicketId.
     */
    private fun scheduleChatNotification(
        reservationId: String,
        chatId: ChatId,
        notificationData: Map<String, String>
    ) {
        val title = getTitle(notificationData).asString(application)
        val body = getBody(notificationData).asString(application)
        val args = mapOf(
            "support_notification_reservation_id" to reservationId,
            "support_notification_title" to title,
            "support_notification_body" to body,
            chatId.workerKey to chatId.value
        )
        backgroundScheduler.post(ScheduleSupportChatNotificationWorker::class, args)
    }

    private fun showNotification(
        notificationData: Map<String, String>,
        itemId: Int,
        type: InboxItemType,
        reservationId: String
    ) {
        // Any exception while building or showing the notification is logged with the whole
        // payload, so neither notification appears and the caller does not see the failure.
        try {
            val pushNotificationAction = createPushNotificationAction(itemId, type, reservationId)
            // The inbox item id doubles as the notification id, and title and body are passed as
            // TextResource values rather than resolved strings as in the chat branch.
            val pushNotification = PushNotification(
                id = PushNotificationId(itemId),
                tag = TAG_INBOX_NOTIFICATION,
                channel = CHANNEL_NAME_INBOX,
                title = getTitle(notificationData),
                body = getBody(notificationData),
                action = pushNotificationAction
            )
            pushNotificationManager.show(pushNotification)
            // The summary is posted after every item notification and is the same instance each
            // time, with the fixed id -1 and the SUMMARY type.
            pushNotificationManager.show(summaryNotification)
        } catch (e: Exception) {
            GALegacyLogger.e(e, "Notification payload : $notificationData")
        }
    }

    private fun getTitle(data: Map<String, String>): TextResource {
        // A missing titleLocKey passes null to the mapper. A missing titleLocArgs entry, or one
        // that deserializes to null, falls back to default InboxNotificationLocArgs.
        val titleType = InboxNotificationTitleTypeMapper.fromValue(data[NOTIFICATION_DATA_KEY_TITLE])
        val arguments = data[NOTIFICATION_DATA_KEY_TITLE_ARGUMENTS]
            ?.let { it.deserialize(InboxNotificationLocArgs::class) }
            ?: InboxNotificationLocArgs()
        return inboxNotificationPartBuilder.buildPart(titleType.notificationTitlePart, arguments)
    }

    private fun getBody(data: Map<String, String>): TextResource {
        // Mirrors getTitle, using the bodyLocKey and bodyLocArgs entries.
        val bodyType = InboxNotificationBodyTypeMapper.fromValue(data[NOTIFICATION_DATA_KEY_BODY])
        val arguments = data[NOTIFICATION_DATA_KEY_BODY_ARGUMENTS]
            ?.let { it.deserialize(InboxNotificationLocArgs::class) }
            ?: InboxNotificationLocArgs()
        return inboxNotificationPartBuilder.buildPart(bodyType.notificationBodyPart, arguments)
    }

    private fun createPushNotificationAction(
        itemId: Int,
        type: InboxItemType,
        reservationId: String
    ): PushNotificationAction {
        // Carries the item id and reservation id to RouterActivity under these keys.
        val arguments = mapOf(
            "InboxItemRouterFragment_inboxItemId" to itemId,
            "RouterActivity_reservationId" to reservationId
        )

        // MOVE_OUT_INSTRUCTIONS_NOTICE items open the my-place bottom tab; every other type opens
        // the inbox items destination in navigation_home.
        val destinationId = if (type == InboxItemType.MOVE_OUT_INSTRUCTIONS_NOTICE) {
            R.id.navigation_bottom_tab_my_place
        } else {
            R.id.navigation_inbox_items
        }

        return PushNotificationAction.Navigate(RouterActivity::class.java, R.navigation.navigation_home, destinationId, arguments)
    }

    /**
     * Built once for each creator instance, when that instance is constructed.
     */
    private val summaryNotification = PushNotification(
        id = PushNotificationId(-1),
        tag = TAG_INBOX_NOTIFICATION,
        channel = CHANNEL_NAME_INBOX,
        title = TextResource.fromStringId(R.string.push_notification_inbox_summary_title),
        body = TextResource.fromStringId(R.string.push_notification_inbox_summary_content),
        type = PushNotificationType.SUMMARY
    )

    companion object {
        // Also used by MoveInFeedbackPushNotificationManagerImpl, so both kinds of notification
        // post to the same Inbox channel.
        const val CHANNEL_NAME_INBOX = "Inbox"

        // Keys read from RemoteMessage.data.
        private const val NOTIFICATION_DATA_KEY_RESERVATION_ID = "reservationId"
        private const val NOTIFICATION_DATA_KEY_INBOX_ITEM = "inboxItem"
        private const val NOTIFICATION_DATA_KEY_TITLE = "titleLocKey"
        private const val NOTIFICATION_DATA_KEY_TITLE_ARGUMENTS = "titleLocArgs"
        private const val NOTIFICATION_DATA_KEY_BODY = "bodyLocKey"
        private const val NOTIFICATION_DATA_KEY_BODY_ARGUMENTS = "bodyLocArgs"

        private const val NOTIFICATION_TYPE_KEY_INBOX = "inbox"
        private const val TAG_INBOX_NOTIFICATION = "inbox_notification"
    }
}
