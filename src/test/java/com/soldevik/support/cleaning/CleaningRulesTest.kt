/*
 * Checks the cleaning rules one unit at a time, without a backend. It covers which frequencies are
 * offered and enabled against move-out, which weekdays a configuration allows, the time frame and
 * cancel offsets the rules screen shows, and how add-ons are offered by pricing type.
 * Configurations come from the create builders with only the field under test set. Rules-screen
 * checks go through the rules helper, which feeds a fixed configuration to CleaningRulesViewModel
 * and returns its first filled-in state. The other checks call mappers, resolvers and the
 * isDateEnabled predicate directly.
 */
package com.soldevik.support.cleaning

import com.soldevik.guestapp.di.locale.LocaleModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.textresource.TextResourceModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningCurrency
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.CleaningTimeFrame
import com.soldevik.support.cleaning.models.CleaningType
import com.soldevik.support.cleaning.models.Day
import com.soldevik.support.cleaning.models.DayMapper
import com.soldevik.support.cleaning.models.PeriodicalFrequency
import com.soldevik.support.cleaning.models.PeriodicalFrequencyType
import com.soldevik.support.cleaning.models.PricingType
import com.soldevik.support.cleaning.models.createAdHocConfiguration
import com.soldevik.support.cleaning.models.createCleaningConfiguration
import com.soldevik.support.cleaning.models.createCleaningConfigurationDetails
import com.soldevik.support.cleaning.models.createCleaningPrice
import com.soldevik.support.cleaning.models.createCleaningService
import com.soldevik.support.cleaning.models.createPeriodicalConfiguration
import com.soldevik.support.cleaning.models.isDateEnabled
import com.soldevik.support.cleaning.rules.arch.viewmodel.CleaningRulesState
import com.soldevik.support.cleaning.rules.arch.viewmodel.CleaningRulesViewModel
import com.soldevik.support.cleaning.rules.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.FrequenciesResolver
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.Timeslot
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.AddOnServiceMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/** The rules the cleaning jobs rest on: frequencies and days, time frames, prices by pricing type, cancel limits. */
@RunWith(RobolectricTestRunner::class)
class CleaningRulesTest {

    /**
     * Robolectric's application, used for the locale, the user's date-time pattern and the text
     * resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProviderModule.provideLocaleProvider(app)
    /**
     * The same formatter goes to the view model and to the expected timeslots, so both sides
     * format times identically.
     */
    private val timeFormatter = TimeFormatterModule.provideTimeFormatter(
        localeProvider, LocaleModule.provideGetUserDateTimePattern(app, localeProvider),
    )
    /**
     * Resolves text resources to strings, which the price labels check needs.
     */
    private val texts = TextResourceModule.provideTextResourceProvider(app)

    init {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** The cleaning rules screen's state for [cleaningType] over a stored [configuration]. */
    private fun rules(configuration: CleaningConfiguration, cleaningType: String): CleaningRulesState = runBlocking {
        // Serves the given configuration as a one-item flow from both observe and produce; invoke
        // has nothing to fetch.
        val observe = object : ObserveCleaningConfigurationUseCase {
            override fun invoke(params: Unit) = Unit
            override fun observe() = flowOf(configuration)
            override fun produce(params: Unit) = flowOf(configuration)
        }
        val viewModel = CleaningRulesViewModel(observe, timeFormatter)
        viewModel.processIntent(LoadData(cleaningType))
        // Waits for the first state with a non-empty timeslot start and returns that state as the
        // helper's result.
        withTimeout(20_000) { viewModel.state.first { it.timeslot.from.isNotEmpty() } }
    }

    @Test
    fun periodicalFrequenciesOpenOnlyWhenTheirWholePeriodEndsBeforeMoveOut() {
        // UNDEFINED is dropped and a SINGLE option is put first; the others keep their given
        // order.
        val selectable = SelectableFrequencyMapper().map(
            listOf(
                PeriodicalFrequency(PeriodicalFrequencyType.WEEKLY, 3),
                PeriodicalFrequency(PeriodicalFrequencyType.UNDEFINED, 1),
                PeriodicalFrequency(PeriodicalFrequencyType.BI_WEEKLY, 2),
            )
        )
        assertEquals(
            listOf(SelectableFrequencyType.SINGLE, SelectableFrequencyType.WEEKLY, SelectableFrequencyType.BI_WEEKLY),
            selectable.map { it.type },
        )
        // Only the periodical end offset is set here, to 30 days.
        val details = createCleaningConfigurationDetails(periodical = createPeriodicalConfiguration(endDaysOffset = 30))
        val moveOut = LocalDate.of(2027, 3, 31)
        // Returns the enabled flags in the order of selectable: SINGLE, WEEKLY, BI_WEEKLY.
        fun enabledFrom(date: LocalDate) =
            FrequenciesResolver().resolveEnabledFrequencies(date, moveOut, selectable, details).map { it.isEnabled }

        // 1 March plus the 30-day offset lands exactly on move-out, the 31st, so both periodical
        // options stay open.
        assertEquals(listOf(true, true, true), enabledFrom(LocalDate.of(2027, 3, 1)))
        // One day later, the 30 days reach 1 April, past move-out, and only SINGLE is left.
        assertEquals(listOf(true, false, false), enabledFrom(LocalDate.of(2027, 3, 2)))
    }

    @Test
    fun onlyConfiguredWeekdaysThatAreNotExcludedCanBeChosen() {
        // fromValue matches weekday names in any letter case.
        assertEquals(listOf(Day.MONDAY, Day.TUESDAY), listOf("monday", "TUESDAY").map(DayMapper::fromValue))
        // isDateEnabled() returns a predicate over dates. It is built once and applied to each day
        // below.
        val isDateEnabled = createCleaningConfiguration(
            enabled = true,
            configuration = createCleaningConfigurationDetails(
                cleaningDays = listOf(Day.MONDAY, Day.TUESDAY),
                excludedDates = listOf(LocalDate.of(2027, 1, 5)),
            ),
        ).isDateEnabled()

        // Monday 4 January, the excluded Tuesday 5 January and Wednesday 6 January 2027.
        assertEquals(listOf(true, false, false), (4..6).map { isDateEnabled(LocalDate.of(2027, 1, it)) })
        // A disabled configuration rejects even Monday, a day the enabled one accepts.
        assertFalse(createCleaningConfiguration(enabled = false).isDateEnabled()(LocalDate.of(2027, 1, 4)))
    }

    @Test
    fun theRulesShowTheConfiguredTimeFrameOrTheDefaultOne() {
        val configured = createCleaningConfiguration(
            enabled = true,
            configuration = createCleaningConfigurationDetails(timeFrame = CleaningTimeFrame(LocalTime.of(10, 0), LocalTime.of(12, 30))),
        )
        // The expected timeslot is formatted with the same formatter the view model uses.
        fun timeslot(frame: CleaningTimeFrame) = Timeslot(timeFormatter.formatTime(frame.from), timeFormatter.formatTime(frame.to))

        assertEquals(timeslot(configured.configuration!!.timeFrame), rules(configured, CleaningType.AD_HOC.value).timeslot)
        // With no configuration details, the rules fall back to CleaningTimeFrame.DEFAULT.
        val unconfigured = rules(createCleaningConfiguration(enabled = true, configuration = null), CleaningType.AD_HOC.value)
        assertEquals(timeslot(CleaningTimeFrame.DEFAULT), unconfigured.timeslot)
        // The cancel offset also has a default of 48 hours when details are missing.
        assertEquals(48, unconfigured.cancelHoursOffset)
    }

    @Test
    fun cancellingIsAllowedUntilTheOffsetOfTheCleaningType() {
        val configuration = createCleaningConfiguration(
            enabled = true,
            configuration = createCleaningConfigurationDetails(
                adHoc = createAdHocConfiguration(cancelHoursOffset = 12),
                periodical = createPeriodicalConfiguration(cancelHoursOffset = 36),
            ),
        )

        // The type string chooses which offset is shown: 12 hours for ad hoc, 36 for periodical.
        assertEquals(12, rules(configuration, CleaningType.AD_HOC.value).cancelHoursOffset)
        assertEquals(36, rules(configuration, CleaningType.PERIODICAL.value).cancelHoursOffset)
    }

    @Test
    fun addOnsAreOfferedByPricingType() {
        // USD with the $ symbol is the currency the price labels are formatted in.
        val addOns = AddOnServiceMapper(PriceFormatterModule.providePriceFormatter(localeProvider)).map(
            listOf(
                createCleaningService(CleaningServiceType.LAUNDRY, price = createCleaningPrice(BigDecimal(25), PricingType.PRICED)),
                createCleaningService(CleaningServiceType.LINEN_TOWEL, price = createCleaningPrice(BigDecimal.ZERO, PricingType.INCLUDED)),
                createCleaningService(CleaningServiceType.IRONING, price = createCleaningPrice(BigDecimal(10), PricingType.UNDEFINED)),
            ),
            CleaningCurrency("$", "USD"),
        )

        // Included services come first, chosen and locked; priced ones are optional; undefined ones are left out.
        assertEquals(
            listOf(Triple(CleaningServiceType.LINEN_TOWEL, true, false), Triple(CleaningServiceType.LAUNDRY, false, true)),
            addOns.map { Triple(it.cleaningServiceType, it.isSelected, it.isEnabled) },
        )
        // formattedPrice is a text resource. The included service reads Free, and the priced one
        // shows 25 with two decimals and a per-session suffix.
        assertEquals(listOf("Free", "$25.00 per session"), addOns.map { texts.provideText(it.formattedPrice) })
    }
}
