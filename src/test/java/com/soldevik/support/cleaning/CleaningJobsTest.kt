/*
 * Runs the cleaning features end to end under Robolectric. The tests build use cases, workers, a
 * bounds calculator and view models by calling module providers and CleaningGraph members
 * directly. They drive these objects and then check the results in local storage, in view-model
 * state or in the backend's data files. All tests share the BackendRule's backend and a lazily
 * built CleaningGraph. Most call fetchConfiguration before anything reads the configuration, so
 * stored configuration exists first. View models run on an unconfined Main dispatcher that is set
 * in init and reset after each test, and every wait on state or on a one-off event is bounded by a
 * 20-second timeout.
 */
package com.soldevik.support.cleaning

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.numberformatter.NumberFormatterModule
import com.soldevik.guestapp.di.paymentproviders.PaymentModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.support.CleaningModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.features.home.support.arch.worker.CleaningConfigurationFetchWorker
import com.soldevik.interactor.produce
import com.soldevik.login.BackendRule
import com.soldevik.login.nextPersistedEvent
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.navigation.cache.NavigationCacheImpl
import com.soldevik.payments.PaymentsGraph
import com.soldevik.payments.models.PaymentResult
import com.soldevik.payments.models.PaymentResultKey
import com.soldevik.payments.models.StripePaymentError
import com.soldevik.priceformatter.DetailedFormattedPriceMapperImpl
import com.soldevik.stub.backend.Backend
import com.soldevik.reservation.models.moveInDate
import com.soldevik.reservation.models.moveOutDate
import com.soldevik.support.R
import com.soldevik.support.cleaning.arch.CreateCleaningFollowUpTicketUseCase
import com.soldevik.support.cleaning.arch.FetchCleaningsUseCase
import com.soldevik.support.cleaning.confirm.arch.CancelCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CreateCleaningChargeRequestUseCase
import com.soldevik.support.cleaning.confirm.arch.CreatePendingCleaningUseCase
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase
import com.soldevik.support.cleaning.confirm.arch.SubmitCleaningUseCase
import com.soldevik.support.cleaning.list.arch.viewmodel.CleaningListViewModel
import com.soldevik.support.cleaning.list.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.list.arch.worker.ChargeRequestWithTaskSyncWorker
import com.soldevik.support.cleaning.list.ui.items.CleaningListItem
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningContentType
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningViewModel
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayAndSubmitCleaningRequest
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.PayWithStripe
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgs
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ClickConfirm
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.NavigateToConfirmCleaning
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormViewModel
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.SelectFrequency
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ToggleDay
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import com.soldevik.support.task.arch.ObserveTasksUseCase
import com.soldevik.support.task.models.TaskStatus
import com.soldevik.update.arch.forceupdater.ForceUpdater
import java.math.BigDecimal
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.LoadData as ConfirmLoadData
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.LoadData as FormLoadData

/** The cleaning jobs, through the classes CleaningModule and its neighbours build, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CleaningJobsTest {

    @get:Rule val rule = BackendRule()

    /**
     * Lazy, so CleaningGraph is built on first use inside a test method, after JUnit has applied
     * the rule. A plain initializer would run while the test instance is constructed, before the
     * rule's statement starts.
     */
    private val cleaning by lazy { CleaningGraph(rule) }

    init {
        // View models launch on Dispatchers.Main. With an unconfined dispatcher that work starts
        // at once on the calling thread, so state read straight after processIntent already
        // reflects every step that did not suspend.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    /**
     * Undoes setMain after every test so the replaced Main dispatcher does not carry over into
     * other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Blocks for the first emission of all stored tasks. This gives a snapshot at the moment of
     * the call rather than a live stream; tests search it by ticket id or by task id.
     */
    private fun allTasks() = runBlocking { cleaning.observeTasks.produce(ObserveTasksUseCase.Params.GetAll).first() }

    @Test
    fun theCleaningConfigurationIsSyncedAndObserved() = runBlocking {
        // Update check that always answers no and does nothing when asked to force an update,
        // which keeps update handling out of this test's outcome.
        val noUpdate = object : ForceUpdater {
            override suspend fun forceUpdateIfNeeded() = Unit
            override suspend fun needsUpdate() = false
        }
        // Built from hand-made WorkerParameters and run by calling doWork directly, with no
        // WorkManager scheduling. The fetch use case it gets is the same one the other tests call
        // themselves.
        val worker = CleaningConfigurationFetchWorker(
            cleaning.account.app, workerParameters(), cleaning.dispatchers, noUpdate, cleaning.fetchConfiguration,
        )
        // Success only shows that the run finished. The checks below confirm that the fetched
        // configuration was stored where observeConfiguration reads it.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val configuration = cleaning.observeConfiguration.produce().first()
        // The configuration details are nullable on the observed value, so !! fails the test at
        // once if the stored result has none.
        val details = configuration.configuration!!
        assertTrue(configuration.enabled)
        assertEquals(listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY), details.cleaningDays)
        assertEquals(CleaningTimeFrame(LocalTime.of(9, 0), LocalTime.of(13, 0)), details.timeFrame)
        assertEquals(
            listOf(PeriodicalFrequencyType.WEEKLY, PeriodicalFrequencyType.BI_WEEKLY),
            details.periodical.frequencies.map { it.type },
        )
        // Both cancel offsets are compared as one pair, so a mismatch in either the ad hoc or the
        // periodical offset fails the same assertion.
        assertEquals(listOf(24, 24), listOf(details.adHoc.cancelHoursOffset, details.periodical.cancelHoursOffset))
    }

    @Test
    fun myCleaningsAreFetchedAndListedByGroup() = runBlocking {
        // Configuration is stored before the view model starts, because the view model is given
        // observeConfiguration and reads whatever has been stored.
        cleaning.fetchConfiguration(Unit)
        // Stores the cleanings of reservation res-1001, which the list below renders through
        // observeCleaningChats.
        cleaning.fetchCleanings(FetchCleaningsUseCase.Params.ByReservationId("res-1001"))
        val account = cleaning.account
        val localeProvider = LocaleProviderModule.provideLocaleProvider(account.app)
        // Wired by hand from module provider functions, so the real list-item mapper, date
        // formatters and bounds calculator shape the items checked below.
        val viewModel = CleaningListViewModel(
            ReservationsModule.providesObserveReservationsUseCase(
                cleaning.dispatchers, account.fetchReservations, account.reservationsLocalRepo,
            ),
            cleaning.observeCleaningChats,
            cleaning.observeConfiguration,
            UserModule.provideGetUserUseCase(cleaning.dispatchers, account.userLocalRepo, account.fetchAndStoreUser, account.userMapper),
            SupportModule.provideCleaningListItemMapper(
                TimelineDateFormatModule.providesDifferenceFromTodayTimelineFormatter(cleaning.support.clock),
                cleaning.support.dateFormatter, cleaning.dayFormatter,
                NumberFormatterModule().providesNumberFormatter(localeProvider), cleaning.boundsCalculator,
            ),
            cleaning.support.analytics,
        )

        // Loading is asynchronous, so the items are awaited below instead of being read from the
        // current state.
        viewModel.processIntent(LoadData(null, false))

        // Waits at most 20 seconds for the first state that has items. Earlier emissions with an
        // empty list are skipped.
        val items = withTimeout(20_000) { viewModel.state.first { it.items.isNotEmpty() }.items }
        // The start-new entry comes before any group.
        assertEquals(CleaningListItem.StartNew, items.first())
        // Only the completed group's title appears, so the fetched data for this reservation
        // yields completed cleanings and no other group.
        assertEquals(listOf(R.string.cleaning_list_completed_group_title), items.filterIsInstance<CleaningListItem.Title>().map { it.titleRes })
        // single() fails unless exactly one cleaning item is listed.
        val completed = items.filterIsInstance<CleaningListItem.CleaningTaskItem>().single()
        assertEquals(listOf("task-802"), completed.cleaningChat.tasks.map { it.id })
    }

    @Test
    fun aWeeklyCleaningIsPreviewedThenBooked() = runBlocking {
        cleaning.fetchConfiguration(Unit)
        // Keeps only the linen-and-towel services, so the preview and the booking run with a
        // single service type.
        val services = cleaning.observeConfiguration.produce().first().configuration!!.services
            .filter { it.type == CleaningServiceType.LINEN_TOWEL }
        val frequency = CleaningPreviewPeriodicalFrequency(PeriodicalFrequencyType.WEEKLY, 1)
        // Monday the 4th to Sunday the 31st is four whole weeks, so a weekly Tuesday plan falls on
        // four dates.
        val period = CleaningPreviewPeriod(LocalDate.of(2027, 1, 4), LocalDate.of(2027, 1, 31))

        // getOrThrow fails the test with the call's own error if the preview fails.
        val preview = cleaning.fetchPreview(
            FetchCleaningPreviewUseCase.Params(frequency, listOf(Day.TUESDAY), services, period, listOf(PaymentMethodType.CREDIT_CARD))
        ).getOrThrow()
        // Every Tuesday inside the period: the 5th, 12th, 19th and 26th.
        assertEquals(listOf(5, 12, 19, 26).map { LocalDate.of(2027, 1, it) }, preview.instances)
        // Uses compareTo rather than assertEquals, because BigDecimal.equals also compares scale
        // and 155 would not equal 155.00.
        assertEquals(0, BigDecimal(155).compareTo(preview.instanceAmount))

        // Books with the services exactly as the preview returned them, plus a free-text note.
        val booked = cleaning.submit(
            SubmitCleaningUseCase.Params(frequency, listOf(Day.TUESDAY), preview.services, period, "Key under the mat")
        ).getOrThrow()

        // Finds the stored task by the ticket id the booking returned; single fails if none or
        // several tasks match.
        val task = allTasks().single { it.ticketId == booked.ticketId }
        assertEquals(TaskStatus.SCHEDULED_NOT_ASSIGNED, task.status)
        // The dates stored on the task must equal the previewed dates exactly, in the same order.
        assertEquals(preview.instances, task.cleaningTaskDetails!!.instances)
        assertEquals(PeriodicalFrequencyType.WEEKLY, task.cleaningTaskDetails!!.frequency!!.type)
        // Booking also stores a support chat for the new ticket locally.
        assertTrue(cleaning.support.chats.findByTicketId(booked.ticketId) != null)
    }

    @Test
    fun theFormHandsAWeeklyPlanWithItsAddOnsToTheConfirmStep() = runBlocking {
        // Configuration must be stored first, because the form's loading reads it through
        // observeConfiguration.
        cleaning.fetchConfiguration(Unit)
        val app = cleaning.account.app
        val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
        val numberFormatter = NumberFormatterModule().providesNumberFormatter(localeProvider)
        val priceFormatter = PriceFormatterModule.providePriceFormatter(localeProvider)
        // Built from the same price formatter and decimal provider as the view model's mapper, so
        // the expected price below is formatted exactly as the state formats it.
        val priceMapper = DetailedFormattedPriceMapperImpl(priceFormatter, DecimalProviderModule.provideDecimalProvider(localeProvider))
        // Monday 4 January 2027, 07:00 at the property: the 48 hours' notice makes Wednesday the first day.
        val now = ZonedDateTime.of(2027, 1, 4, 7, 0, 0, 0, ZoneId.of("America/New_York"))
        // Fixed clock. Both properties describe the same instant, one in the property's zone and
        // one in UTC.
        val clock = object : CurrentZonedDateTimeProvider {
            override val currentZonedDateTime = now
            override val currentDateTimeUtc: ZonedDateTime = now.withZoneSameInstant(ZoneOffset.UTC)
        }
        // The module's provider methods are called directly, outside any dependency graph.
        val module = CleaningModule()
        // The form writes its confirm-step arguments into this cache, and the test reads them back
        // after navigation.
        val navigationCache = NavigationCacheImpl(app, cleaning.dispatchers, app.getSharedPreferences("nav", Context.MODE_PRIVATE))
        val viewModel = ScheduleCleaningFormViewModel(
            cleaning.account.getReservation, cleaning.observeConfiguration, module.providesCleaningBoundsCalculator(clock),
            module.providesBgRangeCalendarDataProvider(localeProvider, numberFormatter, cleaning.support.dateFormatter, cleaning.dayFormatter),
            module.providesSelectableAddOnServiceMapper(priceFormatter), module.providesEnabledFrequenciesResolver(),
            module.providesSelectableFrequencyMapper(), module.providesCleaningNextDayResolver(),
            module.provideConfirmCleaningArgsMapper(), priceMapper, numberFormatter, cleaning.support.timeFormatter,
            cleaning.support.dateFormatter, cleaning.dayFormatter, cleaning.listFormatter, navigationCache,
            module.providesCleaningAnalyticsTracker(cleaning.account.analyticsTracker),
        )

        viewModel.processIntent(FormLoadData)
        // Selections depend on the loaded configuration and reservation, so the test sends none
        // until the first state that is no longer loading.
        withTimeout(20_000) { viewModel.state.first { !it.isLoading } }
        viewModel.processIntent(SelectFrequency(SelectableFrequencyType.WEEKLY))
        // Only Friday is toggled here. Wednesday's presence in the arguments below therefore comes
        // from the form itself, the first day its clock allows.
        viewModel.processIntent(ToggleDay(DayOfWeek.FRIDAY))
        viewModel.processIntent(ClickAddOnService(true, CleaningServiceType.LAUNDRY))
        // The price is read from state.value straight after the three intents. This works because
        // the unconfined Main dispatcher has already applied them. The price must equal 145 in USD
        // formatted by the same mapper.
        assertEquals(priceMapper.map(BigDecimal(145), "USD"), viewModel.state.value.detailedFormattedPrice)
        viewModel.processIntent(ClickConfirm)

        // contentIfNotHandled yields each event only once, so mapNotNull skips events already
        // taken. The wait ends at the navigation event.
        withTimeout(20_000) { viewModel.persistedUiEvents.mapNotNull { it.contentIfNotHandled }.first { it == NavigateToConfirmCleaning } }
        // The failing-payment test puts its arguments under this same key for the confirm screen
        // to read.
        val args = navigationCache.get("confirm_cleaning_nav_key", ConfirmCleaningNavArgs::class)!!
        assertEquals(CleaningPreviewPeriodicalFrequency(PeriodicalFrequencyType.WEEKLY, 2), args.frequency)
        assertEquals(listOf(Day.WEDNESDAY, Day.FRIDAY), args.days)
        assertEquals(listOf(CleaningServiceType.LAUNDRY), args.services.map { it.type })
        // The plan runs to 180 days before move-out (31 October 2027).
        assertEquals(CleaningPreviewPeriod(LocalDate.of(2027, 1, 6), LocalDate.of(2027, 5, 4)), args.period)
    }

    @Test
    fun theFirstCleaningDayFollowsThePropertysClockForAGuestAbroad() = runBlocking {
        cleaning.fetchConfiguration(Unit)
        val details = cleaning.observeConfiguration.produce().first().configuration!!
        // The reservation supplies the move-in date, the move-out date and the property time zone
        // the calculator needs.
        val reservation = cleaning.account.getReservation(Unit).getOrThrow()
        // Monday 4 January 2027, 07:00 at the property is 13:00 on the guest's phone in Paris.
        val now = ZonedDateTime.of(2027, 1, 4, 7, 0, 0, 0, ZoneId.of("America/New_York")).withZoneSameInstant(ZoneId.of("Europe/Paris"))
        // Fixed clock whose zone is the guest's, not the property's. The instant is the same as
        // the form test's.
        val clock = object : CurrentZonedDateTimeProvider {
            override val currentZonedDateTime = now
            override val currentDateTimeUtc: ZonedDateTime = now.withZoneSameInstant(ZoneOffset.UTC)
        }

        // Calls the bounds calculator directly with the same stored configuration and reservation
        // the form uses.
        val bounds = CleaningModule().providesCleaningBoundsCalculator(clock).computeBounds(
            reservation.moveInDate, reservation.moveOutDate, reservation.property.timezone, true, details,
        )

        // Expects the same first day as the form test, whose clock reads 07:00 in the property's
        // zone. This clock's own zone already reads 13:00, the closing time of the 09:00 to 13:00
        // time frame that the first test reads from the same backend data.
        assertEquals(LocalDate.of(2027, 1, 6), bounds.from)
    }

    @Test
    fun payingCreatesAChargeRequestAndAPendingCleaningThatCanBeCancelled() = runBlocking {
        cleaning.fetchConfiguration(Unit)
        val services = cleaning.observeConfiguration.produce().first().configuration!!.services
        // A single-day period on Tuesday the 5th, matching the one chosen weekday.
        val day = LocalDate.of(2027, 1, 5)
        // All configured services over that one day, paid by credit card. The charge request below
        // is created from these details alone.
        val details = CleaningPaymentDetails(
            null, listOf(Day.TUESDAY), services, CleaningPreviewPeriod(day, day), null, null, PaymentProvider.STRIPE,
            PaymentMethodAmount(PaymentMethodType.CREDIT_CARD, BigDecimal("5.51"), BigDecimal("2.9"), BigDecimal("195.51")),
        )

        // The charge request's id is reused next as the id of the pending task.
        val charge = cleaning.createChargeRequest(CreateCleaningChargeRequestUseCase.Params(details)).getOrThrow()
        cleaning.createPending(CreatePendingCleaningUseCase.Params(charge.id, null, listOf(Day.TUESDAY), services, "")).getOrThrow()
        // The pending task is found under the charge id.
        assertEquals(TaskStatus.PENDING, allTasks().single { it.id == charge.id }.status)
        // Reads the backend's stored charge requests as raw text. Finding the id there means the
        // server kept the request.
        assertTrue(chargeRequestsOnServer().contains(charge.id))

        cleaning.cancelChargeRequest(CancelCleaningChargeRequestUseCase.Params(charge.id))
        // After cancelling, the id no longer appears in the server's file.
        assertFalse(chargeRequestsOnServer().contains(charge.id))
    }

    @Test
    fun aFollowUpIsOpenedForACleaning() = runBlocking {
        // Fetching cleanings stores the chat for ticket-9003 that the follow-up is attached to.
        cleaning.fetchCleanings(FetchCleaningsUseCase.Params.ByReservationId("res-1001"))

        // Opens a follow-up on ticket-9003 that carries the given message.
        cleaning.createFollowUp(CreateCleaningFollowUpTicketUseCase.Params("ticket-9003", "Please bring extra towels", emptyList()))

        val chat = cleaning.support.chats.findByTicketId("ticket-9003")!!
        // Exactly one follow-up ticket is recorded on the chat.
        assertEquals(1, chat.followUpTickets.size)
        // The message must show up among the comments of the chat's support case.
        val messages = cleaning.support.chats.observeComments(chat.chat.supportCaseId).first().map { it.message.message }
        assertTrue(messages.contains("Please bring extra towels"))
    }

    @Test
    fun aConfigurationWithNoCleaningDaysIsStoredAndReadBackWithNone() = runBlocking {
        // The backend's JSON data file for cleaning configurations, edited before the fetch below.
        val data = rule.backend.dataDir().resolve("cleaningConfigs.json")
        // Replaces every "days" array with an empty one. The character class stops at the first
        // closing bracket, so each match covers one flat array.
        Files.writeString(data, Files.readString(data).replace(Regex(""""days": \[[^\]]*\]"""), """"days": []"""))

        cleaning.fetchConfiguration(Unit)

        // The configuration details still arrive, since !! would fail on null; only their day list
        // is empty.
        assertEquals(emptyList<Day>(), cleaning.observeConfiguration.produce().first().configuration!!.cleaningDays)
    }

    @Test
    fun aFailedCardPaymentShowsItsErrorWhenTheNetworkDropsBeforeTheChargeIsCancelled() = runBlocking {
        cleaning.fetchConfiguration(Unit)
        // Built on the same rule as the cleaning graph.
        val payments = PaymentsGraph(rule)
        val app = cleaning.account.app
        val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
        val module = CleaningModule()
        // Linen-and-towel services only, as in the booking test.
        val services = cleaning.observeConfiguration.produce().first().configuration!!.services
            .filter { it.type == CleaningServiceType.LINEN_TOWEL }
        // Puts the confirm-step arguments under the key the form writes to, so the confirm view
        // model can load without going through the form.
        payments.navigationCache.put(
            "confirm_cleaning_nav_key",
            ConfirmCleaningNavArgs(
                CleaningPreviewPeriodicalFrequency(PeriodicalFrequencyType.WEEKLY, 1), listOf(Day.TUESDAY), services,
                CleaningPreviewPeriod(LocalDate.of(2027, 1, 4), LocalDate.of(2027, 1, 31)),
            ),
        )
        // The payment strategy wraps the create-charge, create-pending and cancel-charge use
        // cases, the same ones the direct payment test calls.
        val viewModel = ConfirmCleaningViewModel(
            payments.communicator, payments.getConfiguration, payments.getMethods, cleaning.fetchPreview,
            cleaning.observeConfiguration, cleaning.submit,
            module.providesCleaningPaymentStrategy(
                cleaning.createChargeRequest, cleaning.createPending, cleaning.cancelChargeRequest,
                PaymentModule.providePaymentSessionMapper(),
            ),
            module.providesConfirmCleaningItemMapper(
                cleaning.support.dateFormatter, cleaning.dayFormatter, cleaning.listFormatter,
                DetailedFormattedPriceMapperImpl(
                    PriceFormatterModule.providePriceFormatter(localeProvider), DecimalProviderModule.provideDecimalProvider(localeProvider),
                ),
                NumberFormatterModule().providesNumberFormatter(localeProvider),
            ),
            cleaning.account.getReservation, payments.navigationCache,
            module.providesCleaningAnalyticsTracker(cleaning.account.analyticsTracker),
            UrlCreatorModule.provideCityBasedUrlCreator(
                cleaning.account.settings,
                UrlCreatorModule.provideLocaleBasedUrlCreator(localeProvider, UrlCreatorModule.provideUrlCreator()),
            ),
            payments.googlePay, cleaning.account.logger,
        )
        viewModel.processIntent(ConfirmLoadData)
        // Paying is only attempted once the content type has become Data.
        withTimeout(20_000) { viewModel.state.first { it.contentType == ConfirmCleaningContentType.Data } }

        // The saved card is preselected: paying opens Stripe's screen.
        viewModel.processIntent(PayAndSubmitCleaningRequest)
        // nextPersistedEvent returns the next one-off event; paying must first hand off to the
        // card payment screen.
        assertTrue(viewModel.nextPersistedEvent() is PayWithStripe)
        // The network drops while Stripe takes the payment: the app still points at the stopped backend.
        rule.backend.stop()
        // The rule now holds a newly started backend, while the app's clients keep the stopped
        // backend's address. Every further call from the view model fails on the network.
        rule.backend = Backend.start()
        // Delivers a failed card result through the communicator under PaymentResultKey, the way
        // the payment screen reports back.
        payments.communicator[PaymentResultKey] = PaymentResult.Failed(StripePaymentError.Undefined)

        // Even with the network down, the screen must end in the payment-error content.
        withTimeout(20_000) { viewModel.state.first { it.contentType is ConfirmCleaningContentType.ErrorProcessingPayment } }
        // Makes the runBlocking block return Unit. Otherwise the test function would return the
        // awaited state, and JUnit 4 rejects test methods that are not void.
        Unit
    }

    @Test
    fun theChargeSyncWorkerFetchesCleaningsAndDropsStalePendingOnes() = runBlocking {
        // A pending task whose id is a charge the server does not know, with no days or services.
        // The worker is expected to remove it.
        cleaning.createPending(CreatePendingCleaningUseCase.Params("charge-gone", null, emptyList(), emptyList(), "")).getOrThrow()
        // Built with hand-made parameters and run directly, like the configuration worker.
        val worker = ChargeRequestWithTaskSyncWorker(
            cleaning.account.app, workerParameters(), cleaning.dispatchers, cleaning.deletePendingTasks,
            cleaning.account.getReservation, cleaning.fetchCleanings,
        )

        // The worker must report success for the checks below to mean anything.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Afterwards only the two fetched cleanings remain and the stale pending task is gone.
        // Sorting makes the check independent of storage order.
        assertEquals(listOf("task-802", "task-803"), allTasks().map { it.id }.sorted())
    }

    /**
     * Raw text of the backend's charge-request file; callers only test whether an id appears in
     * it.
     */
    private fun chargeRequestsOnServer() = rule.backend.dataDir().resolve("chargeRequests.json").toFile().readText()

    /**
     * WorkerParameters for constructing workers directly. It has a random id, empty input, no
     * tags, zero for both counts, and one single-thread executor that serves both as background
     * executor and behind the task executor.
     */
    private fun workerParameters(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                // The factory returns null for every worker name; the tests construct their
                // workers themselves.
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
    }
}
