/*
 * Exercises the self-extension flow end to end against the backend rule. It covers flow state and
 * extensibility, the move-out prompt, the calendar and the price breakdown, then creating,
 * confirming and cancelling a payment session, and finally the success summary. Each test gets a
 * fresh rule and, on first use, a `SelfExtensionGraph` over it. Main is swapped for an unconfined
 * test dispatcher at construction, so view model coroutines run eagerly on the test thread, and it
 * is reset after each test. Assertions read `currentState` after `waitUntil`, or capture an event
 * with `nextUiEvent`, whose block sends the intent that triggers it.
 */
package com.soldevik.selfextension

import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.selfextension.Installments
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.features.selfextension.booking.arch.CancelSelfExtensionUseCase
import com.soldevik.guestapp.features.selfextension.booking.arch.ExtendSelfExtensionExpirationUseCase
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarIntent
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarUIEvent
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarViewModel
import com.soldevik.guestapp.features.selfextension.error.models.ExtendSelfExtensionExpirationError
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.DueNowPriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.SubChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items.TotalChargePriceBreakdownItem
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownIntent
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownUIEvent
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.EmptyDateMainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.SelectedDateMainSelfExtensionPromptItem
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptIntent
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptUIEvent
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptViewModel
import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentIntent
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentViewModel
import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItem
import com.soldevik.login.BackendRule
import com.soldevik.login.nextUiEvent
import com.soldevik.login.waitUntil
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.textresource.asString
import java.math.BigDecimal
import java.nio.file.Files
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Robolectric supplies the application that `asString(graph.app)` needs to resolve text resources.
 */
@RunWith(RobolectricTestRunner::class)
class SelfExtensionJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy so the graph is built only when a test first touches it, while the rule is applied,
     * rather than when the instance is constructed.
     */
    private val graph by lazy { SelfExtensionGraph(rule) }
    /**
     * The new move-out date that every pricing, calendar and payment test asks for.
     */
    private val end = LocalDate.of(2028, 1, 31)

    init {
        // Must run before any view model is created; `tearDown` undoes it so the replaced Main
        // does not leak into other test classes.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Expected amounts go through the same mapper, so a string like "3000" compares as the
     * formatted USD value the view models emit.
     */
    private fun price(amount: String) = graph.priceMapper.map(BigDecimal(amount), "USD")

    /** The extension priced for [end] and taken to payment, as the Proceed button does. */
    private fun proceedToPayment(installments: Installments = Installments.UPFRONT): PriceBreakdownUIEvent.OpenPaymentMethods {
        // The order matters: price first, wait for the proceed button (shown once the price has
        // loaded), then select the installment. The click is sent inside `nextUiEvent` so its
        // event is not missed. The cast fails the test if any other event arrives.
        val viewModel = graph.priceBreakdownViewModel()
        viewModel.processIntent(PriceBreakdownIntent.CalculatePrice(end))
        waitUntil { viewModel.currentState.isProceedButtonShown }
        viewModel.processIntent(PriceBreakdownIntent.SelectInstallment(installments))
        return nextUiEvent(viewModel) { viewModel.processIntent(PriceBreakdownIntent.ProceedToPaymentClicked) }
            as PriceBreakdownUIEvent.OpenPaymentMethods
    }

    /**
     * The two nulls fill the parameters that bank transfer does not use here. `first` throws if
     * the plan offers no bank-transfer total.
     */
    private fun bankTransfer(plan: PriceBreakdownUIEvent.OpenPaymentMethods) = SelfExtensionPaymentDetails(
        plan.termPlansPaymentMethodsInfo, null, null, PaymentMethodType.BANK_TRANSFER, PaymentProvider.BANK,
        plan.paymentMethodTotals.first { it.paymentMethodType == PaymentMethodType.BANK_TRANSFER }, plan.endDate,
    )

    /**
     * Only the prompt's own reservation reads can be replaced; the phone use case still uses
     * `account.getReservation` and `account.cache`.
     */
    private fun promptViewModel(getReservation: GetReservationUseCase = graph.account.getReservation) = graph.account.let { account ->
        MainSelfExtensionPromptViewModel(
            graph.getFlowState, ReservationsModule.provideGetPhoneUseCase(graph.dispatchers, account.getReservation, account.cache),
            graph.dateFormatter, getReservation, account.logger, graph.analytics,
        )
    }

    @Test
    fun theStayCanBeExtendedUntilThePropertyIsTaken() = runBlocking {
        // `getOrThrow` turns a failed result into a thrown exception, so a backend error fails the
        // test with its cause.
        assertEquals(ExtensionFlowState.Enabled, graph.getFlowState(Unit).getOrThrow())
        val extensibility = graph.getExtensibility(Unit).getOrThrow()
        assertEquals(LocalDate.of(2028, 4, 30), extensibility.propertyAvailableUntil)
        assertEquals("+12125550133", extensibility.contactPhone)
    }

    @Test
    fun aStayWhoseHomeIsTakenAfterItsEndCannotBeExtended() {
        // Rewrites the backend's data file before any view model loads, so the first fetch already
        // sees the property as taken. The replace matches the exact text with its spacing; if
        // nothing matches, the file is unchanged and the wait below fails.
        val availability = rule.backend.dataDir().resolve("extensionAvailability.json")
        Files.writeString(availability, Files.readString(availability).replace("\"isPropertyAvailable\": true", "\"isPropertyAvailable\": false"))
        val prompt = promptViewModel()
        prompt.processIntent(MainSelfExtensionPromptIntent.LoadData)
        waitUntil { prompt.currentState.shouldBlockExtension }
        // The flow state is checked after the prompt has blocked, inside `runBlocking` because
        // this test is not itself suspending.
        assertEquals(ExtensionFlowState.PropertyNotAvailable, runBlocking { graph.getFlowState(Unit).getOrThrow() })
    }

    @Test
    fun theFlowOpensOnTheMoveOutPromptAndPricesTheNewEndDate() {
        // My Place, where the flow starts, has checked the extensibility, which keeps the sales phone.
        runBlocking { graph.getFlowState(Unit) }
        val prompt = promptViewModel()
        // `LoadData` emits `OpenCalendar` at once, before the phone and the move-out label have
        // loaded.
        assertEquals(MainSelfExtensionPromptUIEvent.OpenCalendar, nextUiEvent(prompt) { prompt.processIntent(MainSelfExtensionPromptIntent.LoadData) })
        // A lambda, so each call re-reads the current state. `single()` and the cast fail if the
        // prompt shows anything other than one empty-date item.
        val label = { (prompt.currentState.mainSelfExtensionPromptItems.single() as EmptyDateMainSelfExtensionPromptItem).description.asString(graph.app) }
        // Phone and label load separately, so the test waits for both before tapping `ContactUs`
        // and reading the label.
        waitUntil { prompt.currentState.contactPhone != null && label().isNotEmpty() }
        assertEquals(
            MainSelfExtensionPromptUIEvent.MakeCall("+12125550133"),
            nextUiEvent(prompt) { prompt.processIntent(MainSelfExtensionPromptIntent.ContactUs) },
        )
        // Only the day and year are fixed in the pattern, so the check holds whatever month format
        // the user date pattern yields.
        assertTrue(label(), label().matches(Regex("Current move-out date: .*31.*2027")))

        val viewModel = graph.priceBreakdownViewModel()
        viewModel.processIntent(PriceBreakdownIntent.CalculatePrice(end))
        waitUntil { viewModel.currentState.isProceedButtonShown }
        val items = viewModel.currentState.priceBreakdownItems
        // The first sub-charge is expected to be the monthly rent.
        val rent = items.filterIsInstance<SubChargePriceBreakdownItem>().first()
        assertEquals("Rent per month" to price("3000"), rent.description.asString(graph.app) to rent.amount)
        // The upfront total; the monthly test compares against this figure.
        assertEquals(price("9595.00"), items.filterIsInstance<TotalChargePriceBreakdownItem>().single().amount)
    }

    @Test
    fun aDatePickedWhileTheMoveOutDateLoadsStaysPicked() {
        // The reservation is fetched once for real. The wrapper delegates everything to the
        // account use case except `invoke`, which returns that result only after `loaded`
        // completes.
        val reservation = runBlocking { graph.account.getReservation(Unit) }
        val loaded = CompletableDeferred<Unit>()
        val prompt = promptViewModel(object : GetReservationUseCase by graph.account.getReservation {
            override suspend fun invoke(params: Unit) = reservation.also { loaded.await() }
        })
        assertEquals(MainSelfExtensionPromptUIEvent.OpenCalendar, nextUiEvent(prompt) { prompt.processIntent(MainSelfExtensionPromptIntent.LoadData) })
        // The prompt shows its item before the reservation arrives; the date is picked while the
        // load is still held.
        waitUntil { prompt.currentState.mainSelfExtensionPromptItems.isNotEmpty() }
        prompt.processIntent(MainSelfExtensionPromptIntent.DateSelected(end))
        // With the unconfined dispatcher, completing `loaded` resumes the held load at once, so
        // the next line sees the state after the late load has been applied.
        loaded.complete(Unit)
        assertTrue(prompt.currentState.mainSelfExtensionPromptItems.single() is SelectedDateMainSelfExtensionPromptItem)
    }

    @Test
    fun aMonthlyPlanAddsItsSurchargeAndShowsTheFirstPaymentDueNow() {
        // Monthly splits into 3 installments; the first is 3292.83.
        val plan = proceedToPayment(Installments.MONTHLY).termPlansPaymentMethodsInfo
        assertEquals(BigDecimal("3292.83") to 3, plan.firstInstallmentAmount to plan.numberOfInstallments)

        // A second view model, since `proceedToPayment` does not return its own. Monthly totals
        // 9878.50 against 9595.00 upfront, a surcharge of 283.50. 9878.50 / 3 = 3292.8333…, shown
        // as 3292.83 due now.
        val viewModel = graph.priceBreakdownViewModel()
        viewModel.processIntent(PriceBreakdownIntent.CalculatePrice(end))
        waitUntil { viewModel.currentState.isProceedButtonShown }
        viewModel.processIntent(PriceBreakdownIntent.SelectInstallment(Installments.MONTHLY))
        val items = viewModel.currentState.priceBreakdownItems
        assertEquals(price("9878.50"), items.filterIsInstance<TotalChargePriceBreakdownItem>().single().amount)
        assertEquals(price("3292.83"), items.filterIsInstance<DueNowPriceBreakdownItem>().single().amount)
    }

    @Test
    fun aNewMoveOutDateIsPickedFromTheDayAfterMoveOutToTheLastFreeDay() {
        // Uses the real clock provider and the graph's extensibility, so the range comes from the
        // reservation and `propertyAvailableUntil`.
        val viewModel = SelfExtensionCalendarViewModel(graph.getExtensibility, graph.account.getReservation, ClockModule.provideCurrentLocalDateProvider())
        // The first selectable day is the one after the current move-out, and the last is the
        // property's last free day asserted in the first test.
        assertEquals(
            SelfExtensionCalendarUIEvent.SetUpCalendar(LocalDate.of(2027, 11, 1), LocalDate.of(2028, 4, 30)),
            nextUiEvent(viewModel) { viewModel.processIntent(SelfExtensionCalendarIntent.LoadCalendar) },
        )
        // `SelectDate` takes epoch millis. Taking `end` at UTC midnight gives millis that map back
        // to the same calendar day.
        viewModel.processIntent(SelfExtensionCalendarIntent.SelectDate(end.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
        assertEquals(
            SelfExtensionCalendarUIEvent.ShowCalculating(end),
            nextUiEvent(viewModel) { viewModel.processIntent(SelfExtensionCalendarIntent.ConfirmDateSelection) },
        )
    }

    @Test
    fun confirmingTheExtensionLeavesItPendingWithItsHoldExtended() = runBlocking {
        val strategy = graph.paymentStrategy
        val session = strategy.createPaymentSession(bankTransfer(proceedToPayment()))
        strategy.confirmPaymentSession(session.chargeRequestId)

        assertEquals(ExtensionFlowState.Pending, graph.getFlowState(Unit).getOrThrow())
        assertEquals(end, graph.account.getReservation(Unit).getOrThrow().end.toLocalDate())
        // `runCatching` keeps the exception; the cast fails the test if none was thrown or it has
        // another type.
        val error = runCatching { graph.extendHold(ExtendSelfExtensionExpirationUseCase.Params(session.chargeRequestId)) }.exceptionOrNull()
        assertEquals(
            ExtendSelfExtensionExpirationError.BOOKING_REQUEST_EXTEND_EXPIRATION_LIMIT_REACHED,
            (error as ExtendSelfExtensionExpirationUseCase.ExtendSelfExtensionExpirationException).error,
        )
    }

    @Test
    fun aPendingExtensionCanBeCancelledAndBookedAgain() = runBlocking {
        // The same details are reused after cancelling. A fresh `chargeRequestId` shows that a new
        // booking was made rather than the cancelled one being returned.
        val details = bankTransfer(proceedToPayment())
        val session = graph.paymentStrategy.createPaymentSession(details)
        graph.cancel(CancelSelfExtensionUseCase.Params(session.chargeRequestId))
        assertTrue(graph.paymentStrategy.createPaymentSession(details).chargeRequestId != session.chargeRequestId)
    }

    @Test
    fun theSuccessScreenSummarisesTheExtension() {
        // The plan comes from the monthly proceed, so the summary should show the first of 3
        // payments at 3292.83.
        val plan = proceedToPayment(Installments.MONTHLY).termPlansPaymentMethodsInfo
        val viewModel = SuccessfulPaymentViewModel(graph.paymentSummaryItemMapper)
        viewModel.processIntent(SuccessfulPaymentIntent.LoadData(PaymentMethodType.BANK_TRANSFER, plan, end, Installments.MONTHLY))
        waitUntil { viewModel.currentState.items.isNotEmpty() }

        val app = graph.app
        assertEquals("We'll confirm your extension once your bank transfer arrives.", viewModel.currentState.description.asString(app))
        // Destructuring reads the first three items and throws if there are fewer.
        val (date, payment, amount) = viewModel.currentState.items
        assertTrue((date as PaymentSummaryItem.GenericPaymentSummaryItem).subtitle.asString(app).contains("2028"))
        assertEquals("Bank transfer, Monthly payments", (payment as PaymentSummaryItem.GenericPaymentSummaryItem).subtitle.asString(app))
        amount as PaymentSummaryItem.AmountPaymentSummaryItem
        // `caption` is nullable, so a missing caption compares as null and fails.
        assertEquals(price("3292.83") to "1st of 3 payments", amount.amount to amount.caption?.asString(app))
    }
}
