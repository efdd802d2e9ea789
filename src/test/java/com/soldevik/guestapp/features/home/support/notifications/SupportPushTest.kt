/*
 * Runs one support push through the Firebase service end to end under Robolectric and checks the
 * notifications it posts. The test opens a support ticket on the test backend, wires the
 * chat-details use case and two workers into a TestWork registry, and gives the service a single
 * support notification creator. After onMessageReceived, it reads the finished chat worker, every
 * posted notification and the tap intent of the message. All of this is checked right after the
 * call returns, with no wait.
 */
package com.soldevik.guestapp.features.home.support.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkInfo
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.core.notifications.FirebaseService
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.guestapp.di.notifications.NotificationCreatorsModule
import com.soldevik.guestapp.di.pushnotification.PushNotificationModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.synchronization.SynchronizationModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationPartBuilder
import com.soldevik.guestapp.features.synchronization.SetUpServicesWorker
import com.soldevik.inbox.arch.InboxGraph
import com.soldevik.login.BackendRule
import com.soldevik.support.cleaning.CleaningGraph
import com.soldevik.synchronization.ComponentApp
import com.soldevik.synchronization.TestWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A support chat push: the chat worker syncs the ticket's chat and shows its new message, grouped under Support. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class SupportPushTest {

    @get:Rule val rule = BackendRule()

    @Test
    fun aSupportPushShowsTheChatsNewMessageWhichOpensTheChat() {
        // Support objects come from the cleaning graph, and both graphs take the same rule as the
        // account graph.
        val inbox = InboxGraph(rule)
        val cleaning = CleaningGraph(rule)
        val support = cleaning.support
        val graph = rule.graph
        val app = graph.app
        // The returned ticket id goes into the push data and must come back as the support case id
        // in the tap intent.
        val ticketId = support.openZendeskRequest("The tap is dripping.")
        val fetchChatDetails = SupportModule.provideFetchSupportChatDetailsUseCase(
            graph.dispatchers, support.supportProvider, graph.fetchReservations, graph.getReservations, support.fetchCases,
            cleaning.fetchCleanings,
            InboxModule.provideFetchSupportCaseInboxItemsUseCase(
                graph.dispatchers, inbox.remoteRepo, inbox.localRepo, support.chats, inbox.mapper, support.chatMapper,
            ),
            support.markTicketRead, UserModule.provideGetUserUseCase(graph.dispatchers, graph.userLocalRepo, graph.fetchAndStoreUser, graph.userMapper),
            support.chatMapper, support.chats, support.zendesk, graph.logger,
        )
        val setUp = SynchronizationModule.provideSetUpServicesUseCase(
            graph.dispatchers, graph.fetchAndStoreUser, graph.userLocalRepo, graph.analyticsTracker, support.supportProvider, graph.datadog,
        )
        // Maps each worker class to a lambda that builds it from the context and parameters with
        // the graph's dependencies. The chat worker reuses fetchChatDetails from above.
        val work = TestWork(app, mapOf(
            SetUpServicesWorker::class to { context, params -> SetUpServicesWorker(context, params, graph.dispatchers, setUp) },
            ScheduleSupportChatNotificationWorker::class to { context, params ->
                ScheduleSupportChatNotificationWorker(
                    context, params, graph.dispatchers, SupportModule.provideInvalidateCacheUseCase(graph.dispatchers, support.zendesk),
                    graph.getReservations, fetchChatDetails, SupportModule.provideGetSupportChatUseCase(graph.dispatchers, support.chats, support.chatMapper),
                    PushNotificationModule.providePushNotificationManager(app), SupportModule.provideSupportPushNotificationIdProvider(),
                )
            },
        ))
        val scheduler = SynchronizationModule.providesBackgroundScheduler(app)
        // The set passed here holds only the support creator, which is built on the scheduler
        // above.
        val service = FirebaseService.create(graph, setOf(NotificationCreatorsModule.provideSupportNotificationCreator(
            SupportNotificationCreator(app, ChannelCreator(app), scheduler, SupportNotificationPartBuilder()),
        )))

        // The loc keys name the title and body templates, and their args are JSON objects: cxName
        // is expected in the title and comments as the body text.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "notificationType" to "support", "ticketId" to ticketId, "bookingCode" to "BK-1001",
            "titleLocKey" to "ZendeskTicketUpdateTitle", "titleLocArgs" to """{"cxName":"Dana"}""",
            "bodyLocKey" to "ZendeskTicketUpdateBody", "bodyLocArgs" to """{"comments":"The plumber comes at 9."}""",
        )).build())

        // single() also fails unless exactly one chat worker finished.
        assertEquals(WorkInfo.State.SUCCEEDED, work.finished(ScheduleSupportChatNotificationWorker::class).single().state)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // single() requires exactly one notification with this title, and its text must equal the
        // comments argument.
        val message = shown.single { it.extras.getString(Notification.EXTRA_TITLE) == "New message from Dana" }
        assertEquals("The plumber comes at 9.", message.extras.getString(Notification.EXTRA_TEXT))
        // Besides the message, some notification titled Support must sit in the Support group.
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == "Support" && it.group == "Support" })
        // The Robolectric shadow keeps the intent that the PendingIntent wraps, so its extras can
        // be read.
        val tap = shadowOf(message.contentIntent).savedIntent
        // getIntExtra returns 0 when the extra is missing, which fails this check.
        assertEquals(R.id.fragment_support_chat, tap.getIntExtra("destination", 0))
        // The push carries only the booking code BK-1001, so the reservation id res-1001 here must
        // have been resolved from it.
        assertEquals(ticketId to "res-1001", tap.getStringExtra("SupportChatFragment_supportCaseId") to tap.getStringExtra("RouterActivity_reservationId"))
    }
}
