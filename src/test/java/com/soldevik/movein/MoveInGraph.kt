/*
 * Builds the move-in and CX agent objects for tests from a signed-in account graph. Before
 * anything reads the sample data, it rewrites the move-in window in the backend's moveIns.json so
 * the window lies a fixed number of days from today. The init block then signs in, refreshes
 * reservations and selects one reservation. All later members depend on that state. Several
 * members are lazy and built once, so every use case that takes the same repo gets the same
 * instance. The fetch, observe and submit use cases therefore read and write one local store.
 */
package com.soldevik.movein

import com.soldevik.cxagent.arch.GetCXAgentUseCase
import com.soldevik.guestapp.di.city.CityModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.cxagent.CXAgentModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.timezone.TimezoneModule
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator.TimeSlotGenerator
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerViewModel
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.SlotItemMapper
import com.soldevik.login.BackendRule
import com.soldevik.movein.arch.FetchMoveInDetailsUseCaseImpl
import com.soldevik.movein.arch.ObserveMoveInUseCaseImpl
import com.soldevik.movein.arch.SubmitMoveInDateHttpErrorMapperImpl
import com.soldevik.movein.arch.SubmitMoveInDateUseCaseImpl
import com.soldevik.movein.arch.SubmitMoveInDateUseCase
import com.soldevik.movein.arch.local.MoveInLocalRepo
import com.soldevik.movein.arch.local.MoveInLocalRepoImpl
import com.soldevik.movein.arch.remote.MoveInRemoteRepoImpl
import com.soldevik.movein.arch.remote.MoveInService
import com.soldevik.movein.models.ArrangementMapper
import com.soldevik.movein.models.AssignedUserMapper
import com.soldevik.movein.models.InstructionsMapper
import com.soldevik.movein.models.MoveInMapper
import com.soldevik.movein.models.PhotoMapper
import com.soldevik.reservation.arch.FetchReservationsUseCase
import com.soldevik.reservation.arch.SelectReservationUseCase
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Test helper: the move-in and CX agent classes built the way MoveInModule, CXAgentModule and
 * TimezoneModule build them, over [rule]'s account graph, with the sample guest signed in and
 * "res-1001" (New York) selected. The sample move-in window is moved to run from [minDays] to
 * [MAX_DAYS] days from today (UTC), so it lies where the test wants it whenever the tests run.
 */
class MoveInGraph(rule: BackendRule, minDays: Long = MIN_DAYS) {
    /**
     * `account` is the graph behind `rule`. Every repo, Retrofit instance, dispatcher and logger
     * below comes from it.
     */
    val account = rule.graph
    val dispatchers = account.dispatchers
    val app = account.app
    /**
     * Declared above the init block because Kotlin runs initializers and init blocks in source
     * order. If this line moved below init, `today` would still be unset when init reads it.
     */
    val today: LocalDate = LocalDate.now(ZoneOffset.UTC)

    init {
        // The backend's own copy of the sample data. It must be rewritten here, before the sign-in
        // and fetch below make the backend read it.
        val moveIns = rule.backend.dataDir().resolve("moveIns.json")
        // Each replace swaps one fixed timestamp for a date relative to today; LocalDate prints as
        // yyyy-MM-dd, so the result is still an ISO instant. With the default minDays = 2, the
        // window opens at 00:00Z two days out and closes at 23:59:59Z eight days out. The chosen
        // 15:00–18:00Z slot lands four days out. A replace whose text is not found changes nothing
        // and does not fail.
        Files.writeString(
            moveIns,
            Files.readString(moveIns)
                .replace("2026-10-30T00:00:00Z", "${today.plusDays(minDays)}T00:00:00Z")
                .replace("2026-11-05T23:59:59Z", "${today.plusDays(MAX_DAYS)}T23:59:59Z")
                .replace("2026-11-01T15:00:00Z", "${today.plusDays(SELECTED_DAYS)}T15:00:00Z")
                .replace("2026-11-01T18:00:00Z", "${today.plusDays(SELECTED_DAYS)}T18:00:00Z"),
        )
        // The order matters: sign-in gives the account its credentials, the forced fetch loads the
        // reservations, and only then can "res-1001" be selected. The selected reservation is the
        // one `account.getReservation` hands to every use case below.
        runBlocking {
            rule.signIn()
            account.fetchReservations(FetchReservationsUseCase.Params(forceRefresh = true))
            account.selectReservation(SelectReservationUseCase.Params("res-1001"))
        }
    }

    /**
     * Wraps the account's tracker, so move-in events go through the same analytics pipeline the
     * other tests can observe.
     */
    val analytics = MoveInAnalyticsTracker(account.analyticsTracker)

    // move-in, as MoveInModule builds it
    private val photoMapper = PhotoMapper()
    /**
     * One PhotoMapper serves both the instructions mapper and the move-in mapper.
     */
    val moveInMapper = MoveInMapper(AssignedUserMapper(), ArrangementMapper(InstructionsMapper(photoMapper)), photoMapper)
    /**
     * Lazy: the repo is built on first read and then shared. Fetch, observe and submit all receive
     * this same instance.
     */
    val moveInLocalRepo: MoveInLocalRepo by lazy { MoveInLocalRepoImpl(account.database) }
    /**
     * Private and shared by fetch and submit. Its service comes from the account's authenticated
     * Retrofit.
     */
    private val moveInRemoteRepo by lazy { MoveInRemoteRepoImpl(account.authenticatedRetrofit.create(MoveInService::class.java)) }
    val fetchMoveIn by lazy {
        // Takes both repos and the mapper. The tests call it before `observeMoveIn`, so the local
        // store holds the move-in when the picker or an assertion reads it.
        FetchMoveInDetailsUseCaseImpl(dispatchers, account.getReservation, moveInRemoteRepo, moveInLocalRepo, moveInMapper)
    }
    val observeMoveIn by lazy { ObserveMoveInUseCaseImpl(dispatchers, account.getReservation, moveInLocalRepo, moveInMapper) }
    /**
     * Exposed as the interface type, so tests call it through SubmitMoveInDateUseCase and catch
     * its SubmitMoveInDateException. Besides the move-in repos, it also gets an HTTP error mapper
     * and the account's reservations repo.
     */
    val submitMoveInDate: SubmitMoveInDateUseCase by lazy {
        SubmitMoveInDateUseCaseImpl(
            dispatchers, account.getReservation, moveInRemoteRepo, moveInLocalRepo, moveInMapper,
            SubmitMoveInDateHttpErrorMapperImpl(), account.reservationsLocalRepo,
        )
    }

    // time zone and formatters, as TimezoneModule, DateFormatterModule and TimeFormatterModule build them
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    /**
     * `deviceDateTimeInfo` is built once and shared by the date and time formatters, so both
     * follow the same device pattern.
     */
    private val deviceDateTimeInfo = LocaleModule.provideGetUserDateTimePattern(app, localeProvider)
    val dateFormatter = DateFormatterModule.provideDateFormatter(localeProvider, deviceDateTimeInfo)
    val timeFormatter = TimeFormatterModule.provideTimeFormatter(localeProvider, deviceDateTimeInfo)
    /**
     * Lazy like the use cases. It reads the selected reservation through `account.getReservation`,
     * together with the app's time zone provider and a city name provider.
     */
    val getTimezoneInfo by lazy {
        TimezoneModule.providesGetTimezoneInfoUseCase(
            dispatchers, account.getReservation, TimezoneModule.providesTimezoneProvider(app),
            CityModule.providesCityNameProvider(),
        )
    }
    /**
     * A real clock, not a fixed one. This is why the window is placed relative to today instead of
     * at fixed dates.
     */
    val clock = ClockModule.provideCurrentZonedDateTimeProvider()
    val timeSlotGenerator = TimeSlotGenerator()

    /**
     * Returns a new view model on each call, but all of them share this graph's use cases, clock
     * and generator. A test that builds two pickers still sees one local store.
     */
    internal fun dateTimeSlotPicker() = DateTimeSlotPickerViewModel(
        observeMoveIn, getTimezoneInfo, submitMoveInDate, clock, timeSlotGenerator,
        SlotItemMapper(dateFormatter, timeFormatter), analytics,
    )

    // CX agent, as CXAgentModule builds it
    val cxAgentMapper = CXAgentModule.provideCXAgentMapper()
    /**
     * Lazy and shared: `fetchAgents` and `getCXAgent` get this same repo, so an agent fetched by
     * one is read back by the other.
     */
    val cxAgentLocalRepo by lazy { CXAgentModule.providesCXAgentLocalRepo(account.database) }
    val fetchAgents by lazy {
        // The rate limiter takes the account's millisecond clock, so it follows whatever time that
        // provider reports.
        CXAgentModule.providesFetchAgentsUseCase(
            dispatchers, CXAgentModule.provideCXAgentRemoteRepo(account.authenticatedRetrofit), cxAgentLocalRepo,
            cxAgentMapper, CXAgentModule.providesFetchCXAgentsInMemoryRateLimiter(account.currentMillisProvider),
            account.logger,
        )
    }
    val getCXAgent: GetCXAgentUseCase by lazy {
        // Gets the selected reservation, the shared fetch use case, the shared repo and the
        // mapper. A test that reads the agent again finds it in the same local store.
        CXAgentModule.providesGetCXAgentUseCase(dispatchers, account.getReservation, fetchAgents, cxAgentLocalRepo, cxAgentMapper)
    }

    /**
     * The offsets in days used by the rewrite in init. They keep MIN_DAYS < SELECTED_DAYS <
     * MAX_DAYS, so the preselected day falls inside the default window. A test can pass a smaller
     * minDays, such as -1, to open the window in the past.
     */
    companion object {
        const val MIN_DAYS = 2L
        const val SELECTED_DAYS = 4L
        const val MAX_DAYS = 8L
    }
}
