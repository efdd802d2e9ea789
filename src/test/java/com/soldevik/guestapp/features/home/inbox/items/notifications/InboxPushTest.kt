/*
 * Feeds inbox and support push messages straight into the app's FirebaseNotificationService and
 * checks the results: notifications on the shadowed NotificationManager, the intent each one
 * opens, items stored by the store worker, and the inputs of
 * ScheduleSupportChatNotificationWorker. wire builds the service with the app's inbox, support and
 * cache-invalidation notification creators and gives TestWork factories for the two workers it
 * runs. Every inbox push hands storing to StoreInboxItemNotificationWorker, so tests call
 * work.finished before reading the database, and finishTheStoring runs it again after each test.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.notifications.ChannelCreator
import com.soldevik.guestapp.core.notifications.FirebaseNotificationService
import com.soldevik.guestapp.core.notifications.FirebaseService
import com.soldevik.guestapp.core.notifications.firebase.InvalidateRemoteCacheNotificationCreator
import com.soldevik.guestapp.di.inbox.InboxNotificationsModule
import com.soldevik.guestapp.di.notifications.NotificationCreatorsModule
import com.soldevik.guestapp.di.pushnotification.PushNotificationModule
import com.soldevik.guestapp.di.synchronization.SynchronizationModule
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.InboxNotificationWorkerLauncher
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.StoreInboxItemNotificationWorker
import com.soldevik.guestapp.features.home.inbox.items.notifications.templates.InboxNotificationPartBuilder
import com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker
import com.soldevik.guestapp.features.home.support.notifications.SupportNotificationCreator
import com.soldevik.guestapp.features.home.support.notifications.templates.SupportNotificationPartBuilder
import com.soldevik.guestapp.features.router.RouterActivity
import com.soldevik.guestapp.features.synchronization.SetUpServicesWorker
import com.soldevik.inbox.arch.InboxGraph
import com.soldevik.login.BackendRule
import com.soldevik.support.SupportGraph
import com.soldevik.synchronization.TestWork
import com.soldevik.synchronization.ComponentApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Inbox and support pushes as the push service receives them: what is stored, shown, or handed to the chat worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class InboxPushTest {

    /**
     * All graphs in wire are built on this rule, so they share one backend and account.
     */
    @get:Rule val rule = BackendRule()

    /**
     * Set in wire before each test.
     */
    private lateinit var inbox: InboxGraph
    private lateinit var work: TestWork
    private lateinit var service: FirebaseNotificationService
    private val app get() = rule.graph.app
    /**
     * A getter, so every read returns all notifications posted so far.
     */
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun wire() {
        inbox = InboxGraph(rule)
        val support = SupportGraph(rule)
        val graph = rule.graph
        // One background scheduler is shared by the inbox creator, its worker launcher and the
        // support creator.
        val scheduler = SynchronizationModule.providesBackgroundScheduler(app)
        val push = PushNotificationModule.providePushNotificationManager(app)
        val setUp = SynchronizationModule.provideSetUpServicesUseCase(
            graph.dispatchers, graph.fetchAndStoreUser, graph.userLocalRepo, graph.analyticsTracker, support.supportProvider, graph.datadog,
        )
        val store = InboxNotificationsModule.providesStoreInboxItemNotificationUseCase(
            graph.dispatchers, InboxNotificationsModule.providesInboxNotificationsLocalRepo(graph.database), inbox.mapper, inbox.initSticky,
        )
        // TestWork gets a factory for each of the two workers, keyed by class, which builds the
        // worker with the graph's dispatchers and the use case built above.
        work = TestWork(app, mapOf(
            SetUpServicesWorker::class to { context, params -> SetUpServicesWorker(context, params, graph.dispatchers, setUp) },
            StoreInboxItemNotificationWorker::class to { context, params -> StoreInboxItemNotificationWorker(context, params, graph.dispatchers, store) },
        ))
        // A dynamic proxy that returns null from every method, enough to build the
        // cache-invalidation creator. A method with a primitive return type would throw when
        // called on it.
        val noRemoteConfig = Proxy.newProxyInstance(RemoteConfiguration::class.java.classLoader, arrayOf(RemoteConfiguration::class.java)) { _, _, _ -> null } as RemoteConfiguration
        // The service receives the set of creators and passes each incoming message to them.
        service = FirebaseService.create(graph, setOf(
            NotificationCreatorsModule.provideInboxNotificationCreator(InboxNotificationCreator(
                app, ChannelCreator(app), push, InboxNotificationPartBuilder(support.dateFormatter, support.timeFormatter, graph.logger),
                InboxNotificationWorkerLauncher(scheduler, graph.fetchRateLimiter), scheduler,
            )),
            NotificationCreatorsModule.provideSupportNotificationCreator(SupportNotificationCreator(app, ChannelCreator(app), scheduler, SupportNotificationPartBuilder())),
            NotificationCreatorsModule.provideFirebaseInvalidateRemoteCacheNotificationCreator(InvalidateRemoteCacheNotificationCreator(noRemoteConfig)),
        ))
    }

    /** Every inbox push stores its item on a worker thread; it finishes here, not in the next test's database. */
    @After
    fun finishTheStoring() {
        work.finished(StoreInboxItemNotificationWorker::class)
    }

    @Test
    fun anInboxPushStoresTheItemAndShowsItsNotificationWhichOpensTheItem() {
        // The loc keys pick the templates; the same JSON supplies both the title and body
        // arguments.
        service.onMessageReceived(inboxPush(77, "move_in_instructions", "MoveInInstructionsSubject", "MoveInInstructionsBody",
            """{"propertyName":"Chelsea One Bedroom","date":"2026-11-01T15:00:00Z","timezone":"America/New_York"}"""))

        // The title comes from the template resolved for the subject key, not from the raw key.
        val item = shown.single { it.extras.getString(Notification.EXTRA_TITLE) == "Your move-in instructions" }
        assertTrue(item.extras.getString(Notification.EXTRA_TEXT)!!.startsWith("Move-in instructions for Chelsea One Bedroom on "))
        // A group summary titled Inbox is posted alongside, in the same Inbox group.
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == "Inbox" && it.group == "Inbox" })
        // savedIntent is the Intent wrapped by the notification's PendingIntent.
        val tap = shadowOf(item.contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, tap.component?.className)
        assertEquals(R.id.navigation_inbox_items, tap.getIntExtra("destination", 0))
        // The item id and the reservation id travel as extras for RouterActivity.
        assertEquals(77 to "res-1001", tap.getIntExtra("InboxItemRouterFragment_inboxItemId", 0) to tap.getStringExtra("RouterActivity_reservationId"))

        // Runs the pending store work now, so the item is in the database before the check below.
        work.finished(StoreInboxItemNotificationWorker::class)
        assertEquals("move_in_instructions", runBlocking { rule.graph.database.inboxItemsDao().getByItemId(77) }?.type?.value)
    }

    @Test
    fun aMoveOutNoticeOpensMyPlaceAndAPushWithAnUnknownTemplateShowsNothingButIsStored() {
        service.onMessageReceived(inboxPush(78, "move_out_instructions_notice", "MoveOutInstructionsNoticeSubject",
            "MoveOutInstructionsNoticeBody", """{"moveOutInstructionsSentIn":"3 days"}"""))
        service.onMessageReceived(inboxPush(79, "welcome_info", "NoSuchSubject", "WelcomeInfoBody", "{}"))

        // The notice body is filled from its moveOutInstructionsSentIn argument.
        val notice = shown.single { it.extras.getString(Notification.EXTRA_TEXT) == "You will get your move-out instructions in 3 days." }
        // A move-out notice opens the my-place tab, not the inbox item.
        assertEquals(R.id.navigation_bottom_tab_my_place, shadowOf(notice.contentIntent).savedIntent.getIntExtra("destination", 0))
        // Two in all, so the push with the unknown title key added no notification of its own.
        assertEquals(2, shown.size)
        work.finished(StoreInboxItemNotificationWorker::class)
        // Even with nothing shown, item 79 is stored once the worker finishes.
        assertTrue(runBlocking { rule.graph.database.inboxItemsDao().getByItemId(79) } != null)
    }

    @Test
    fun anEarlierNotificationStillOpensItsOwnItemAfterALaterOneIsShown() {
        service.onMessageReceived(inboxPush(77, "move_in_instructions", "MoveInInstructionsSubject", "MoveInInstructionsBody",
            """{"propertyName":"Chelsea One Bedroom","date":"2026-11-01T15:00:00Z","timezone":"America/New_York"}"""))
        service.onMessageReceived(inboxPush(78, "move_out_instructions_notice", "MoveOutInstructionsNoticeSubject",
            "MoveOutInstructionsNoticeBody", """{"moveOutInstructionsSentIn":"3 days"}"""))

        val item = shown.single { it.extras.getString(Notification.EXTRA_TITLE) == "Your move-in instructions" }
        val tap = shadowOf(item.contentIntent).savedIntent
        // If both notifications shared one PendingIntent, the later push's extras would replace
        // the earlier ones; item 77's tap must still carry 77.
        assertEquals(R.id.navigation_inbox_items to 77, tap.getIntExtra("destination", 0) to tap.getIntExtra("InboxItemRouterFragment_inboxItemId", 0))
    }

    @Test
    fun supportChatItemsAndSupportPushesGoToTheChatWorkerWithTheirTexts() {
        // The supportCaseId sends this inbox item to the chat worker rather than to a
        // notification.
        service.onMessageReceived(inboxPush(80, "task_confirmation", "TaskConfirmationSubject", "TaskConfirmationBody",
            """{"taskTypeEnum":"maintenance_water_plumbing_leakage","taskType":"Leak","date":"2026-12-14T09:00:00Z","timezone":"UTC"}""",
            supportCaseId = "case-701"))
        // A support push carries its ticket, booking code and loc keys at the top level of the
        // data, not inside an inbox item.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "notificationType" to "support", "ticketId" to "ticket-9001", "bookingCode" to "BK-1001",
            "titleLocKey" to "ZendeskTicketUpdateTitle", "titleLocArgs" to """{"cxName":"Dana"}""",
            "bodyLocKey" to "ZendeskTicketUpdateBody", "bodyLocArgs" to """{"comments":"The plumber comes at 9."}""",
        )).build())

        // Neither push shows a notification directly; both are handed to the chat worker.
        assertTrue(shown.isEmpty())
        // The two enqueued inputs are told apart by which id key each one sets.
        val inputs = work.infos(ScheduleSupportChatNotificationWorker::class).map { work.spec(it).input }
        val fromInbox = inputs.single { it.getString("support_notification_support_case_id") != null }
        val fromSupport = inputs.single { it.getString("support_notification_ticket_id") != null }
        // The task type maps to the water-and-plumbing task group string, which fills the
        // confirmation title.
        val task = app.getString(com.soldevik.support.R.string.support_task_group_water_plumbing)
        assertEquals(app.getString(R.string.push_notification_inbox_item_request_confirmation_title, task), fromInbox.getString("support_notification_title"))
        assertEquals("case-701" to "res-1001", fromInbox.getString("support_notification_support_case_id") to fromInbox.getString("support_notification_reservation_id"))
        // The title is built from the agent name argument and the body from the comments argument.
        assertEquals("New message from Dana" to "The plumber comes at 9.", fromSupport.getString("support_notification_title") to fromSupport.getString("support_notification_body"))
        assertEquals("ticket-9001" to "BK-1001", fromSupport.getString("support_notification_ticket_id") to fromSupport.getString("support_notification_booking_code"))
    }

    /**
     * In the item JSON, a supportCaseId of "case-701" becomes "\"case-701\"", while null prints as
     * a bare null. The same bodyArgs fill both titleLocArgs and bodyLocArgs, and the item's own
     * body is always null.
     */
    private fun inboxPush(id: Int, type: String, title: String, body: String, bodyArgs: String, supportCaseId: String? = null) =
        RemoteMessage.Builder("app@fcm").setData(mapOf(
            "notificationType" to "inbox", "reservationId" to "res-1001",
            "inboxItem" to """{"itemId":$id,"body":null,"subject":"$title","type":"$type","status":"unread",
                "createdAt":"2026-11-10T09:00:00Z","updatedAt":"2026-11-10T09:00:00Z","actionStatus":"pending",
                "supportCaseId":${supportCaseId?.let { "\"$it\"" }},"taskId":null,"ticketId":null}""",
            "titleLocKey" to title, "titleLocArgs" to bodyArgs, "bodyLocKey" to body, "bodyLocArgs" to bodyArgs,
        )).build()
}
