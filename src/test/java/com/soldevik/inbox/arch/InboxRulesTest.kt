package com.soldevik.inbox.arch

import com.soldevik.inbox.R

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import com.soldevik.enums.inbox.HIDDEN_INBOX_ITEM_TYPES
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.database.inbox.InboxItemTuple
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.InboxItemRouterViewModel
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.LoadInboxItem
import com.soldevik.guestapp.features.home.inbox.router.ui.InboxItemRouterFragment
import com.soldevik.inbox.arch.ScheduleMarkInboxItemAsReadUseCase
import com.soldevik.login.BackendRule
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import com.soldevik.guestapp.R as AppR

/** The rules the inbox jobs rest on: unread counts, paging, routing by item type, read marks. */
@RunWith(RobolectricTestRunner::class)
class InboxRulesTest {

    @get:Rule val rule = BackendRule()

    private val inbox by lazy { InboxGraph(rule) }

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun unread() = runBlocking { withTimeout(20_000) { inbox.countUnread.produce(Unit).first() } }

    private fun scheduleMarkAsRead(scheduler: RecordingScheduler) = InboxModule.provideScheduleMarkInboxItemAsReadUseCase(
        inbox.account.dispatchers, inbox.localRepo, scheduler, inbox.clock,
        com.soldevik.guestapp.di.pushnotification.PushNotificationModule.providePushNotificationManager(inbox.account.app),
    )

    private fun markRead(scheduler: RecordingScheduler, vararg itemIds: Int) = runBlocking {
        val schedule = scheduleMarkAsRead(scheduler)
        itemIds.forEach { schedule(ScheduleMarkInboxItemAsReadUseCase.Params(it)) }
    }

    private fun routerWith(scheduler: RecordingScheduler) =
        InboxItemRouterViewModel(scheduleMarkAsRead(scheduler), inbox.getItem, inbox.fetchItem, inbox.hideSticky)

    @Test
    fun theUnreadCountLeavesOutSupportChatItemsAndOtherBookingsAndFallsAsItemsAreRead() = runBlocking {
        inbox.fetchNextPage(Unit)
        inbox.localRepo.save(listOf(tuple(200, "res-2002", InboxItemType.THINGS_TO_KNOW)))
        // Items 3 to 8 are unread; item 9, unread too, is a request confirmation of the support chat.
        assertEquals(6, unread())

        markRead(RecordingScheduler(), 4, 5)
        assertEquals(4, unread())
    }

    @Test
    fun eachPageStartsAfterTheOldestStoredItem() = runBlocking {
        val data = rule.backend.dataDir().resolve("inboxItems.json").toFile()
        val extra = (101..125).joinToString(",") { id ->
            """{"reservationId": "res-1001", "itemId": $id, "body": "b", "subject": "s$id", "type": "welcome_info",
               "status": "unread", "createdAt": "2027-01-01T00:${id - 90}:00Z", "updatedAt": "2027-01-01T00:${id - 90}:00Z",
               "actionStatus": "executed", "supportCaseId": null, "taskId": null, "ticketId": null}"""
        }
        data.writeText(data.readText().trimEnd().removeSuffix("]") + ",$extra]")

        val stored = { runBlocking { inbox.localRepo.findByReservationId("res-1001").map { it.itemId } } }
        inbox.fetchNextPage(Unit)
        assertEquals((125 downTo 106).toList(), stored())
        inbox.fetchNextPage(Unit)
        assertEquals((125 downTo 101).toList() + (9 downTo 1).toList(), stored())
        inbox.fetchNextPage(Unit)
        assertEquals(34, stored().size)
    }

    @Test
    fun theRouterOpensTheScreenOfEachItemTypeAndRefusesSupportChatTypes() {
        val app = RuntimeEnvironment.getApplication()
        val navController = NavHostController(app).apply {
            navigatorProvider.addNavigator(RecordingScreens())
            setGraph(AppR.navigation.navigation_bottom_tab_inbox)
        }
        val getDestination = InboxItemRouterFragment::class.java
            .getDeclaredMethod("getDestination", InboxItemType::class.java).apply { isAccessible = true }
        val routed = InboxItemType.entries.associateWith { type ->
            val link = app.getString(R.string.inbox_item_router_deep_link, 7, -1)
            navController.navigate(Uri.parse(link))
            assertEquals(7, navController.currentBackStackEntry?.arguments?.getInt("InboxItemRouterFragment_inboxItemId"))
            try {
                navController.navigate(getDestination.invoke(InboxItemRouterFragment(), type) as Int)
                (navController.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.')
            } catch (hidden: InvocationTargetException) {
                null
            }
        }

        assertEquals(HIDDEN_INBOX_ITEM_TYPES, routed.filterValues { it == null }.keys)
        assertEquals("SimpleInboxItemFragment", routed[InboxItemType.VIEWING_ASSIGNED])
        assertEquals("FeedbackFragment", routed[InboxItemType.CLEANING_FEEDBACK])
        assertEquals("NeedsCheckInFragment", routed[InboxItemType.CHECK_IN])
        assertEquals("CheckInInstructionsFragment", routed[InboxItemType.MOVE_IN_INSTRUCTIONS])
        assertEquals("NPSFragment", routed[InboxItemType.CHECK_OUT_FEEDBACK])
        assertEquals("RatingFragment", routed[InboxItemType.MIDDLE_STAY_FEEDBACK])
        assertEquals("StayExtensionFragment", routed[InboxItemType.STAY_EXTENSION])
        assertEquals("CleaningChargeFailedFragment", routed[InboxItemType.CLEANING_CHARGE_REQUEST_FAILURE])
        assertEquals("ThingsToKnowFragment", routed[InboxItemType.THINGS_TO_KNOW])
        assertEquals("SecurityDepositInstructionsFragment", routed[InboxItemType.SECURITY_DEPOSIT_INSTRUCTIONS])
    }

    @Test
    fun openingAnItemMarksItReadOnceAndEachMarkIsSentOnItsOwn() = runBlocking {
        inbox.fetchNextPage(Unit)
        val scheduler = RecordingScheduler()
        val router = routerWith(scheduler)
        for (itemId in listOf(1, 3, 4, 3)) {
            router.processIntent(LoadInboxItem(itemId))
            withTimeout(20_000) { router.persistedUiEvents.first { it.contentIfNotHandled != null } }
        }

        // Item 1 was read already; item 3, opened twice, is marked once.
        assertEquals(listOf(3, 4), scheduler.posted.map { it.second["inboxItemId"] })
        // Opening the check-in feedback item also hides its prompt.
        assertEquals(false, inbox.stickyRepo.findStickyComponent(3)?.isVisible)
        assertTrue(listOf(1, 3, 4).all { inbox.item(it)?.status == InboxItemStatus.READ })
    }

    @Test
    fun anItemFetchedWhenOpenedIsMarkedReadToo() = runBlocking {
        val scheduler = RecordingScheduler()
        val router = routerWith(scheduler)
        router.processIntent(LoadInboxItem(4))
        withTimeout(20_000) { router.persistedUiEvents.first { it.contentIfNotHandled != null } }

        assertEquals(listOf(4), scheduler.posted.map { it.second["inboxItemId"] })
        assertEquals(InboxItemStatus.READ, inbox.item(4)?.status)
    }

    private fun tuple(itemId: Int, reservationId: String, type: InboxItemType): InboxItemTuple {
        val time = ZonedDateTime.of(2026, 11, 10, 9, 0, 0, 0, ZoneOffset.UTC)
        return InboxItemTuple(
            itemId, reservationId, "body", "subject", type, InboxItemStatus.UNREAD, time, time,
            InboxActionStatus.EXECUTED, null, null, null,
        )
    }
}
