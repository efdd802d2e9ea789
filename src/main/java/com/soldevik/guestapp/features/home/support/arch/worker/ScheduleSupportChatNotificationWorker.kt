/*
 * Runs as a WorkManager coroutine job that turns its input data into one support chat
 * notification. doWork moves to the io dispatcher, reads a chat identifier (ticket id or support
 * case id) and a reservation id, and fails early if either is missing. For ticket ids it first
 * invalidates the Zendesk cache. It then fetches chat details, reads the stored support chat, and
 * posts a chat notification followed by a summary notification. All inputs come from
 * workerParams.inputData under the companion keys.
 */
package com.soldevik.guestapp.features.home.support.arch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import com.soldevik.pushnotification.PushNotification
import com.soldevik.pushnotification.PushNotificationAction
import com.soldevik.pushnotification.PushNotificationId
import com.soldevik.pushnotification.PushNotificationManager
import com.soldevik.pushnotification.PushNotificationType
import com.soldevik.reservation.arch.GetReservationsUseCase
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase
import com.soldevik.support.arch.GetSupportChatUseCase
import com.soldevik.support.arch.InvalidateZendeskCacheUseCase
import com.soldevik.support.notifications.SupportPushNotificationIdProvider
import com.soldevik.support.session.models.SupportChat
import com.soldevik.support.session.models.isCleaning
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext

@Suppress("EmptyFunctionBlock")
class ScheduleSupportChatNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val invalidateZendeskCacheUseCase: InvalidateZendeskCacheUseCase,
    private val getReservationsUseCase: GetReservationsUseCase,
    private val fetchSupportChatDetailsUseCase: FetchSupportChatDetailsUseCase,
    private val getSupportChatUseCase: GetSupportChatUseCase,
    private val pushNotificationManager: PushNotificationManager,
    private val supportPushNotificationIdProvider: SupportPushNotificationIdProvider
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Built once per worker instance with the fixed id -1 and the same tag as the per-chat
     * notifications, and shown again after every chat notification.
     */
    private val summaryNotification = PushNotification(
        id = PushNotificationId(-1),
        tag = TAG_SUPPORT_CHAT_NOTIFICATION,
        channel = "Support",
        title = TextResource.fromStringId(R.string.push_notification_support_summary_title),
        body = TextResource.fromStringId(R.string.push_notification_inbox_summary_content),
        type = PushNotificationType.SUMMARY
    )

    /**
     * The support case variant also needs reservationId, while the ticket variant ignores it, so
     * the caller must resolve both ids before building these params.
     */
    private suspend fun buildFetchSupportChatDetailsParams(
        id: ScheduleChatNotificationId,
        reservationId: String
    ): FetchSupportChatDetailsUseCase.Params {
        return when (id) {
            is ScheduleChatNotificationId.TicketId -> {
                FetchSupportChatDetailsUseCase.Params.FetchChatByTicketId(
                    id.value
                )
            }
            is ScheduleChatNotificationId.SupportCaseId -> {
                FetchSupportChatDetailsUseCase.Params.FetchChatBySupportCaseId(
                    reservationId,
                    id.value
                )
            }
        }
    }

    /**
     * Unlike the fetch params, neither variant uses a reservation id.
     */
    private fun buildGetSupportChatParams(id: ScheduleChatNotificationId): GetSupportChatUseCase.Params {
        return when (id) {
            is ScheduleChatNotificationId.TicketId -> {
                GetSupportChatUseCase.Params.ByTicketId(id.value)
            }
            is ScheduleChatNotificationId.SupportCaseId -> {
                GetSupportChatUseCase.Params.BySupportCaseId(id.value)
            }
        }
    }

    /**
     * A missing identifier or reservation id returns failure without calling any use case;
     * exceptions from the later steps propagate out of doWork instead.
     */
    override suspend fun doWork(): Result = withContext(appCoroutineDispatchers.io) {
        val chatTicketId = resolveId() ?: return@withContext Result.failure()
        val reservationId = resolveReservationId() ?: return@withContext Result.failure()

        // Only the ticket id path invalidates, keyed by the ticket value; support case ids skip
        // straight to the fetch.
        if (chatTicketId is ScheduleChatNotificationId.TicketId) {
            invalidateZendeskCacheUseCase(
                InvalidateZendeskCacheUseCase.Params(
                    chatTicketId.value
                )
            )
        }

        // The return value of the fetch is not checked. Only the read that follows decides whether
        // the worker continues.
        fetchSupportChatDetailsUseCase(
            buildFetchSupportChatDetailsParams(
                chatTicketId,
                reservationId
            )
        )
        // getOrThrow throws on failure, so no notification, not even the summary, is shown for
        // that run.
        val supportChat = getSupportChatUseCase(
            buildGetSupportChatParams(chatTicketId)
        ).getOrThrow()

        showNotification(supportChat)

        Result.success()
    }

    private fun showNotification(supportChat: SupportChat) {
        // Title and body are required inputs: the !! throws if either key is absent, unlike the id
        // keys, which fail softly.
        val title = workerParams.inputData.getString(SUPPORT_NOTIFICATION_TITLE_KEY)!!
        val body = workerParams.inputData.getString(SUPPORT_NOTIFICATION_BODY_KEY)!!
        // The id comes from the chat's own supportCaseId, not from the input. This holds even when
        // the worker was started with a ticket id.
        val notificationId = supportPushNotificationIdProvider.provide(supportChat.supportCaseId)

        val notification = PushNotification(
            id = notificationId,
            tag = TAG_SUPPORT_CHAT_NOTIFICATION,
            channel = "Support",
            title = TextResource.fromText(title),
            body = TextResource.fromText(body),
            action = createPushNotificationAction(supportChat)
        )

        pushNotificationManager.show(notification)

        // Posted after the chat notification on every run, always with id -1 and the shared tag.
        pushNotificationManager.show(summaryNotification)
    }

    private fun createPushNotificationAction(supportChat: SupportChat): PushNotificationAction {
        // Cleaning chats open the cleaning chat screen; every other chat opens the general support
        // chat screen in the home navigation graph.
        val destinationId = if (supportChat.isCleaning) {
            R.id.fragment_support_cleaning_chat
        } else {
            R.id.fragment_support_chat
        }

        // The extras carry reservationId and supportCaseId taken from the loaded chat, so the
        // screen opens on the chat that was actually read.
        return PushNotificationAction.Navigate(
            RouterActivity::class.java,
            R.navigation.navigation_home,
            destinationId,
            mapOf(
                "RouterActivity_reservationId" to supportChat.reservationId,
                "SupportChatFragment_supportCaseId" to supportChat.supportCaseId
            )
        )
    }

    private fun resolveId(): ScheduleChatNotificationId? {
        val ticketId = workerParams.inputData.getString(SUPPORT_NOTIFICATION_TICKET_ID_KEY)
        val supportCaseId = workerParams.inputData.getString(SUPPORT_NOTIFICATION_SUPPORT_CASE_ID_KEY)
        // The ticket id wins when both keys are set. For example, ticket "T1" with case "C1"
        // yields TicketId("T1"). If neither key is set, the method logs the error and returns
        // null, which makes doWork return failure.
        return when {
            ticketId != null -> {
                ScheduleChatNotificationId.TicketId(
                    ticketId
                )
            }
            supportCaseId != null -> {
                ScheduleChatNotificationId.SupportCaseId(
                    supportCaseId
                )
            }
            else -> {
                GALegacyLogger.e(message = "ticketId and supportCaseId are both null")
                null
            }
        }
    }

    // Falls back to looking up the reservation by its booking code when no id was given.
    private suspend fun resolveReservationId(): String? {
        val reservationId = workerParams.inputData.getString(SUPPORT_NOTIFICATION_RESERVATION_ID_KEY)
        val bookingCode = workerParams.inputData.getString(SUPPORT_NOTIFICATION_BOOKING_CODE_KEY)

        // An explicit reservation id wins over a booking code. With only a booking code, all
        // reservations are loaded and the first with an equal bookingCode is used. getOrThrow
        // throws if loading fails, and !! throws if no reservation matches. If both keys are
        // absent, the method logs the error and returns null.
        return when {
            reservationId != null -> {
                reservationId
            }
            bookingCode != null -> {
                val reservations = getReservationsUseCase(Unit).getOrThrow()
                reservations.find { it.bookingCode == bookingCode }!!.id
            }
            else -> {
                GALegacyLogger.e(message = "reservationId and bookingCode are both null")
                null
            }
        }
    }

    /**
     * Input keys that callers set when enqueuing this worker. Title, body, one of the two chat id
     * keys, and one of the two reservation keys are needed for a successful run.
     */
    companion object {

        const val SUPPORT_NOTIFICATION_TITLE_KEY = "support_notification_title"
        const val SUPPORT_NOTIFICATION_BODY_KEY = "support_notification_body"
        const val SUPPORT_NOTIFICATION_TICKET_ID_KEY = "support_notification_ticket_id"
        const val SUPPORT_NOTIFICATION_SUPPORT_CASE_ID_KEY = "support_notification_support_case_id"
        const val SUPPORT_NOTIFICATION_RESERVATION_ID_KEY = "support_notification_reservation_id"
        const val SUPPORT_NOTIFICATION_BOOKING_CODE_KEY = "support_notification_booking_code"

        private const val TAG_SUPPORT_CHAT_NOTIFICATION = "support_chat_notification"
    }
}
