/*
 * Checks how MyPlaceItemMapper orders the My Place sections and fills the shortcuts at three
 * moments of a stay, and what text AddressViewModel shares, over a MyPlaceGraph built on the
 * test's BackendRule. itemsAt sets the graph's time and then maps the graph's reservation with
 * every other input held fixed, so each mapper test varies only the time, the move-out and the
 * payment timeline. When the test instance is built, the main dispatcher is replaced by an
 * unconfined test dispatcher, and it is restored after each test. Coroutines a view model starts
 * on Main therefore run at once in the calling thread.
 */
package com.soldevik.myplace

import com.soldevik.enums.DetailType
import com.soldevik.enums.MoveOutState
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.login.BackendRule
import com.soldevik.movein.models.MoveOutRule
import com.soldevik.myplace.address.analytics.AddressAnalyticsTracker
import com.soldevik.myplace.address.arch.viewmodel.AddressViewModel
import com.soldevik.myplace.address.arch.viewmodel.LoadData
import com.soldevik.myplace.address.arch.viewmodel.OpenShareDialog
import com.soldevik.myplace.address.arch.viewmodel.ShareAddress
import com.soldevik.myplace.moveout.models.MoveOut
import com.soldevik.myplace.ui.items.ExtensionState
import com.soldevik.myplace.ui.items.KnowYourPlaceItem
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.myplace.ui.items.ShortcutsItem
import com.soldevik.login.waitUntil
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.paymenttimeline.models.PaymentTimelineAmount
import com.soldevik.paymenttimeline.models.PaymentTimelineMode
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.textresource.asString
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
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
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Robolectric supplies the Android resources that asString(graph.app) reads text from.
 */
@RunWith(RobolectricTestRunner::class)
class MyPlaceRulesTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so the graph is built inside the test body after the rule has run its setup. A plain
     * initialiser would run when JUnit constructs the class, before any rule is applied.
     */
    private val graph by lazy { MyPlaceGraph(rule) }

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Maps the graph's reservation as it stands at now. The fixed inputs are no amenities, no
     * move-in, extension enabled, cleaning disabled, and one move-out rule with a 72-hour reminder
     * and a 48-hour instructions window.
     */
    private fun itemsAt(
        now: ZonedDateTime,
        moveOut: MoveOut? = null,
        paymentTimeline: PaymentTimeline? = null,
    ): List<MyPlaceItem> {
        // Assigned before map() is called, so the mapping is done at this moment rather than at
        // whatever time an earlier call left behind.
        graph.now = now
        return graph.myPlaceItemMapper.map(
            reservation = graph.reservation,
            amenities = emptyList(),
            moveIn = null,
            moveOut = moveOut,
            moveOutRules = listOf(MoveOutRule(0, null, reminderHours = 72, instructionsHours = 48)),
            extensionFlowState = ExtensionFlowState.Enabled,
            cleaningConfiguration = CleaningConfiguration(enabled = false, configuration = null),
            paymentTimeline = paymentTimeline,
        )
    }

    /**
     * Drops the Divider entries and keeps each remaining item's class name, so section assertions
     * compare kinds and order, not content.
     */
    private fun List<MyPlaceItem>.sections() = filter { it != MyPlaceItem.Divider }.map { it::class.simpleName }
    /**
     * single() throws unless exactly one Shortcuts item is present, so every caller checks that
     * too.
     */
    private fun List<MyPlaceItem>.shortcuts() = filterIsInstance<MyPlaceItem.Shortcuts>().single()

    @Test
    fun beforeMoveInTheExtrasComeFirstAndTheShortcutCountsTheDays() {
        // The expected title below counts three days from noon UTC on this date to the move-in.
        val items = itemsAt(ZonedDateTime.of(2026, 10, 29, 12, 0, 0, 0, ZoneOffset.UTC))

        assertEquals(
            listOf("Shortcuts", "AffiliatesSectionItem", "ReservationDetailsItem", "AmenitiesItem", "KnowYourPlaceSectionItem"),
            items.sections(),
        )
        // Sections are separated by one divider each.
        assertEquals(9, items.size)
        // The cast throws ClassCastException, failing the test, if the single shortcut is anything
        // other than MoveIn.
        val moveIn = items.shortcuts().items.single() as ShortcutsItem.MoveIn
        assertEquals("Move-in in 3 days", moveIn.title.asString(graph.app))
        assertEquals(null, moveIn.button)
    }

    @Test
    fun duringTheStayTheReservationComesFirstWithTheGuideAndThePaymentsSection() {
        // Only this test passes a payment timeline, and only here does the section list end with
        // PaymentInfoSectionItem.
        val paid = PaymentTimeline(
            "res-1001", PaymentTimelineMode.ENABLED,
            PaymentTimelineAmount(BigDecimal("1200.00"), BigDecimal("0.00"), BigDecimal("1200.00"), "USD"), 1, 1,
        )
        val items = itemsAt(ZonedDateTime.of(2027, 3, 1, 12, 0, 0, 0, ZoneOffset.UTC), paymentTimeline = paid)

        // Mid-stay, the reservation details move ahead of the affiliates, the reverse of the order
        // before move-in.
        assertEquals(
            listOf(
                "Shortcuts", "ReservationDetailsItem", "AffiliatesSectionItem", "AmenitiesItem",
                "KnowYourPlaceSectionItem", "PaymentInfoSectionItem",
            ),
            items.sections(),
        )
        val shortcuts = items.shortcuts()
        assertEquals(listOf(ShortcutsItem.EssentialStayGuide), shortcuts.items)
        assertEquals("Floor 5 • Apartment 5B", shortcuts.propertyDetails!!.asString(graph.app))

        val details = items.filterIsInstance<MyPlaceItem.ReservationDetailsItem>().single()
        assertEquals("210 West 21st Street, Apt 5B, New York, NY 10011" to "BK-1001", details.address to details.bookingCode)
        assertEquals(ExtensionState.Enabled, details.extensionState)
        // Mid-stay, the move-in time can no longer be changed.
        assertEquals(false, details.canChangeMoveIn)

        val knowYourPlace = items.filterIsInstance<MyPlaceItem.KnowYourPlaceSectionItem>().single().items
        // filterIsInstance leaves out the move-in entry, so this checks the property-detail order
        // alone. The next assertion checks that the move-in entry closes the list.
        assertEquals(
            listOf(DetailType.GARBAGE, DetailType.PACKAGE_INFORMATION, DetailType.RULES, DetailType.DEFECTS, DetailType.CONTRACT),
            knowYourPlace.filterIsInstance<KnowYourPlaceItem.PropertyDetailsItem>().map { it.propertyDetail.type },
        )
        assertEquals(KnowYourPlaceItem.MoveInDetailsItem, knowYourPlace.last())
        // Nothing remains to be paid, so the paid amount is shown.
        val amount = items.filterIsInstance<MyPlaceItem.PaymentInfoSectionItem>().single().amountItem!!
        assertEquals(R.string.my_place_payment_info_paid_amount_label, amount.title)
    }

    @Test
    fun nearMoveOutTheMoveOutShortcutReplacesTheGuideAndOpensItsInboxItem() {
        // Checkout is 10:00 UTC on 31 October 2027, and now is 12:00 UTC the day before. That is
        // 22 hours ahead, inside both the 48-hour instructions window and the 72-hour reminder
        // window set in itemsAt.
        val moveOut = MoveOut("res-1001", 7, ZonedDateTime.of(2027, 10, 31, 10, 0, 0, 0, ZoneOffset.UTC), MoveOutState.ENABLED)
        val items = itemsAt(ZonedDateTime.of(2027, 10, 30, 12, 0, 0, 0, ZoneOffset.UTC), moveOut = moveOut)

        val shortcut = items.shortcuts().items.single() as ShortcutsItem.MoveOut
        // The move-out's inbox item id, 7, is carried through to the shortcut unchanged.
        assertEquals(7, shortcut.inboxItemId)
        assertEquals("Move-out is tomorrow", shortcut.title.asString(graph.app))
        assertEquals("Your move-out instructions are ready.", shortcut.description.asString(graph.app))
        assertEquals(R.string.my_place_shortcuts_move_out_button, shortcut.button)
        // The move-out time shows inside the 72-hour reminder window.
        assertTrue(items.filterIsInstance<MyPlaceItem.ReservationDetailsItem>().single().moveOutTime != null)
    }

    @Test
    fun theSharedAddressNamesThePlaceItsFloorAndApartmentAndLinksToTheMap() = runBlocking {
        val viewModel = AddressViewModel(graph.account.getReservation, graph.clipboard, AddressAnalyticsTracker(graph.account.analyticsTracker))
        viewModel.processIntent(LoadData)
        // ShareAddress is sent only once LoadData has filled the state, so it is not handled
        // against the empty initial state.
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        viewModel.processIntent(ShareAddress)
        // Takes the first one-time event whose content is not null. If none arrives within 20
        // seconds, withTimeout throws and the test fails.
        val share = withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first() }

        // Expected layout: address and place name, then floor and apartment on their own lines, a
        // blank line, and a map search link built from the place's coordinates.
        assertEquals(
            "210 West 21st Street, Apt 5B, New York, NY 10011, Chelsea One Bedroom,\n" +
                "Floor: 5\nApartment: 5B\n\n" +
                "https://www.google.com/maps/search/?api=1&query=40.7433,-73.9977",
            (share as OpenShareDialog).text.asString(graph.app),
        )
    }
}
