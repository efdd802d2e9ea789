/*
 * Drives a form for booking cleanings within a reservation: it loads the cleaning configuration
 * and reservation once, then turns each user intent into a new form state. Besides the emitted
 * state, it keeps mutable fields for the allowed date range, the chosen dates and the derived
 * sessions. Handlers change those fields and then rebuild the calendar grid, session count and
 * start label through invalidateCalendar. The price is recomputed separately from the base
 * cleaning price plus selected add-ons. Confirming stores navigation arguments in the navigation
 * cache before emitting a navigation event.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.core.platform.resources.TextResource.Companion.fromPluralStringId
import com.soldevik.core.platform.resources.TextResource.Companion.fromStringId
import com.soldevik.core.platform.resources.TextResource.Companion.fromText
import com.soldevik.core.ui.rangecalendar.BgRangeCalendarDataProvider
import com.soldevik.core.ui.rangecalendar.GridOfMonths
import com.soldevik.core.ui.rangecalendar.RangeCalendarMode
import com.soldevik.formatter.day.DayFormat
import com.soldevik.formatter.day.DayFormatter
import com.soldevik.guestapp.core.formatter.date.DateFormat
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.time.TimeFormatter
import com.soldevik.interactor.produce
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.navigation.cache.NavigationCache
import com.soldevik.numberformatter.NumberFormatter
import com.soldevik.priceformatter.DetailedFormattedPrice
import com.soldevik.priceformatter.DetailedFormattedPriceMapper
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.moveInDate
import com.soldevik.reservation.models.moveOutDate
import com.soldevik.support.R
import com.soldevik.support.chat.ui.items.getTitle
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker
import com.soldevik.support.cleaning.analytics.CleaningPageViewTitle
import com.soldevik.support.cleaning.analytics.ScheduleCleaningCancelAction
import com.soldevik.support.cleaning.analytics.ScheduleCleaningFrequencyType
import com.soldevik.support.cleaning.analytics.ScheduleCleaningSource
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.isDateEnabled
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgsMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.AddOnServiceMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableAddOnService
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyMapper
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyType
import com.soldevik.viewmodel.BaseViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Intents arrive through handleIntent and are answered with emitStateSafe copies or persisted UI
 * events; the private fields below live outside the state and are read inside those state lambdas.
 */
class ScheduleCleaningFormViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val cleaningBoundsCalculator: CleaningBoundsCalculator,
    private val bgRangeCalendarDataProvider: BgRangeCalendarDataProvider,
    private val addOnServiceMapper: AddOnServiceMapper,
    private val frequenciesResolver: FrequenciesResolver,
    private val selectableFrequencyMapper: SelectableFrequencyMapper,
    private val cleaningNextDayResolver: CleaningNextDayResolver,
    private val confirmCleaningNavArgsMapper: ConfirmCleaningNavArgsMapper,
    private val detailedFormattedPriceMapper: DetailedFormattedPriceMapper,
    private val numberFormatter: NumberFormatter,
    private val timeFormatter: TimeFormatter,
    private val dateFormatter: DateFormatter,
    private val dayFormatter: DayFormatter,
    private val listFormatter: BgListFormatter,
    private val navigationCache: NavigationCache,
    private val cleaningAnalyticsTracker: CleaningAnalyticsTracker
) : BaseViewModel<ScheduleCleaningFormState, ScheduleCleaningFormIntent, ScheduleCleaningFormUIEvent>() {

    /**
     * Null until handleLoadData finds an enabled configuration; handlers that need it either
     * return early or dereference it with !!.
     */
    private var cleaningConfigurationDetails: CleaningConfigurationDetails? = null
    /**
     * The lateinit fields are assigned only in handleLoadData; an intent that reads them before a
     * successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var reservation: Reservation
    /**
     * from and to are the inclusive selectable range; handleSelectFrequency replaces them when
     * switching between single and periodical bounds.
     */
    private lateinit var from: LocalDate
    private lateinit var to: LocalDate
    private lateinit var isDateEnabled: (LocalDate) -> Boolean

    /**
     * In single mode this holds one date; in periodical mode it holds at most one date per toggled
     * weekday, as toggleSelectedDate adds or removes by weekday.
     */
    private var selectedDates: Set<LocalDate> = emptySet()
    /**
     * Recomputed in invalidateCalendar and read by handleClickConfirm for the first session date.
     */
    private var sessions: Set<LocalDate> = emptySet()

    /**
     * min() throws on an empty set, so this relies on selectedDates holding at least one date,
     * which handleLoadData seeds with from.
     */
    private val startingDate: LocalDate
        get() = selectedDates.min()

    /**
     * Built once, on first use, from the loaded configuration: for cleaning days Monday to Friday
     * it lists the Saturday and Sunday titles through listFormatter, then a space and the error
     * text.
     */
    private val notWorkingDayError: TextResource.TextResourceBuilder by lazy {
        val weekDays = cleaningConfigurationDetails?.cleaningDays.orEmpty().map { it.dayOfWeek }
        TextResource.builder()
            .append(
                DayOfWeek.entries.filter { it !in weekDays }
                    .map { fromStringId(it.getTitle().pluralId) }
                    .let(listFormatter::format)
            )
            .append(" ")
            .append(R.string.schedule_cleaning_selected_weekend_day_error)
    }

    private val bankHolidayError: TextResource.StringIdResource by lazy {
        fromStringId(R.string.schedule_cleaning_selected_bank_holiday_error)
    }

    /**
     * hasAlreadyLoaded compares currentState with a fresh call to this, so any field added here
     * must compare equal across calls or the form will look loaded.
     */
    override fun initialState(): ScheduleCleaningFormState =
        ScheduleCleaningFormState(
            isLoading = true,
            expandedSection = ScheduleCleaningFormSection.CALENDAR,
            isCancelDialogVisible = false,
            startDateLabel = fromText(""),
            sessionsLabel = null,
            gridOfMonths = GridOfMonths(emptyList()),
            daysOfWeek = emptyList(),
            selectableFrequencies = emptyList(),
            selectableDays = emptyList(),
            detailedFormattedPrice = DetailedFormattedPrice("", ""),
            selectedServices = fromStringId(R.string.schedule_cleaning_add_on_services_none),
            timeslot = Timeslot("", ""),
            selectableAddOnServices = emptyList()
        )

    override suspend fun handleIntent(intent: ScheduleCleaningFormIntent) {
        when (intent) {
            LoadData -> handleLoadData()
            is ExpandSection -> handleExpandSection(intent.section)
            ClickNext -> handleClickNext()
            ClickNavIcon -> handleClickNavIcon()
            CancelRequest -> handleCancelRequest()
            DismissDialog -> handleDismissDialog()
            is ClickAddOnService -> handleClickAddOnService(intent.isChecked, intent.type)
            ClickReadMore -> handleClickReadMore()
            is SelectStartingDate -> handleSelectDate(intent.date)
            is SelectFrequency -> handleSelectFrequency(intent.type)
            is ToggleDay -> handleToggleDay(intent.day)
            ClickSeePrices -> handleClickSeePrices()
            ClickConfirm -> handleClickConfirm()
        }
    }

    /**
     * The page view is tracked on every LoadData, even when loading is skipped as already done.
     */
    private suspend fun handleLoadData() {
        cleaningAnalyticsTracker.pageView(CleaningPageViewTitle.SCHEDULE_CLEANING)
        // Prevents reloading, for example when the screen is recreated and sends LoadData again.
        if (hasAlreadyLoaded()) return

        // Only the first emission is taken, so later configuration changes are not applied to this
        // form.
        val cleaningConfiguration = observeCleaningConfigurationUseCase.produce().first()
        // A disabled or missing configuration returns here and leaves the state at its initial
        // loading value.
        if (!cleaningConfiguration.enabled) return
        val cleaningConfigurationDetails = cleaningConfiguration.configuration ?: return

        this.cleaningConfigurationDetails = cleaningConfigurationDetails
        // getOrThrow lets a failed reservation lookup propagate out of handleIntent.
        reservation = getReservationUseCase(Unit).getOrThrow()

        // The form starts in single-date mode, so the non-periodical bounds are used.
        val bounds = cleaningBoundsCalculator.computeBounds(
            reservation.moveInDate,
            reservation.moveOutDate,
            reservation.property.timezone,
            isPeriodical = false,
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )

        // The !! throws if the calculator returns no bound.
        from = bounds.from!!
        to = bounds.to!!
        // The first selectable day is preselected as the starting date.
        selectedDates = setOf(from)
        isDateEnabled = cleaningConfiguration.isDateEnabled()

        // One chip per configured cleaning day; only the weekday of the preselected date starts
        // selected.
        val selectableDays = cleaningConfigurationDetails.cleaningDays.map { day ->
            SelectableDay(
                day = day.dayOfWeek,
                title = dayFormatter.formatDay(day.dayOfWeek, DayFormat.SINGLE_LETTER),
                isSelected = from.dayOfWeek == day.dayOfWeek
            )
        }

        // Which frequencies are enabled depends on the chosen date and the move-out date, so this
        // is redone in handleSelectDate.
        val selectableFrequencies = frequenciesResolver.resolveEnabledFrequencies(
            selectedDate = from,
            moveOutDate = reservation.moveOutDate.toLocalDate(),
            frequencies = selectableFrequencyMapper.map(
                frequencies = cleaningConfigurationDetails.periodical.frequencies
            ),
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )

        val selectableAddOnServices = addOnServiceMapper.map(
            services = cleaningConfigurationDetails.services,
            cleaningCurrency = cleaningConfigurationDetails.currency
        )

        val addOnsText = buildServicesText(selectableAddOnServices)
        // Emits a separate state update carrying the price before the full state below is emitted.
        calculatePricePerSession()

        // invalidateCalendar needs one frequency marked selected; first { it.isSelected } throws
        // otherwise.
        emitStateSafe { state ->
            state.copy(
                isLoading = false,
                daysOfWeek = bgRangeCalendarDataProvider.provideDaysOfWeek(),
                selectableFrequencies = selectableFrequencies,
                selectableDays = selectableDays,
                selectedServices = addOnsText,
                timeslot = cleaningConfigurationDetails.toTimeslot(),
                selectableAddOnServices = selectableAddOnServices
            ).invalidateCalendar()
        }
    }

    /**
     * Any change from the initial state, even only an expanded section, counts as loaded.
     */
    private fun hasAlreadyLoaded(): Boolean =
        currentState != initialState()


    private fun handleExpandSection(section: ScheduleCleaningFormSection) {
        emitStateSafe { state ->
            state.copy(expandedSection = section)
        }
    }

    /**
     * Next walks CALENDAR, ADD_ONS, CLEANING_RULES and skips ADD_ONS when there are no add-on
     * services.
     */
    private fun handleClickNext() {
        // Tracking runs before the state change, so it reports the section being left.
        trackNextClick()
        emitStateSafe { state ->
            val nextSection = when (state.expandedSection) {
                ScheduleCleaningFormSection.CALENDAR -> if (state.selectableAddOnServices.isEmpty()) {
                    ScheduleCleaningFormSection.CLEANING_RULES
                } else {
                    ScheduleCleaningFormSection.ADD_ONS
                }
                ScheduleCleaningFormSection.ADD_ONS -> ScheduleCleaningFormSection.CLEANING_RULES
                // The last section has no successor, so the state is returned unchanged.
                ScheduleCleaningFormSection.CLEANING_RULES -> return@emitStateSafe state
            }
            state.copy(expandedSection = nextSection)
        }
    }

    /**
     * The cancel tap is reported with the current section before the confirmation dialog opens.
     */
    private fun handleClickNavIcon() {
        val source = getSourceForAnalytics()
        cleaningAnalyticsTracker.trackScheduleCleaningCancelTapped(source)

        emitStateSafe { state ->
            state.copy(isCancelDialogVisible = true)
        }
    }

    private fun handleCancelRequest() {
        cleaningAnalyticsTracker.trackScheduleCleaningCancelAction(ScheduleCleaningCancelAction.YES)
        // The persisted event is used for navigation, while the dialog flag is left as it is.
        emitPersistedUIEvent(NavigateUp)
    }

    private fun handleDismissDialog() {
        cleaningAnalyticsTracker.trackScheduleCleaningCancelAction(ScheduleCleaningCancelAction.NO)
        emitStateSafe { state ->
            state.copy(isCancelDialogVisible = false)
        }
    }

    /**
     * Only the service with the matching type changes its checked flag; the summary text and the
     * price follow.
     */
    private fun handleClickAddOnService(isChecked: Boolean, type: CleaningServiceType) {
        trackServiceClick(isChecked, type)
        emitStateSafe { state ->
            val newAddOnServices = state.selectableAddOnServices.map { service ->
                if (service.cleaningServiceType == type) {
                    service.copy(isSelected = isChecked)
                } else {
                    service
                }
            }
            state.copy(
                selectedServices = buildServicesText(newAddOnServices),
                selectableAddOnServices = newAddOnServices
            )
        }
        // Runs after the emit above, so the price reads the updated add-on selection.
        calculatePricePerSession()
    }

    /**
     * For selected titles "Oven" and "Windows" the builder joins them with ", " into "Oven,
     * Windows"; with nothing selected the "none" string is shown.
     */
    private fun buildServicesText(selectableAddOnServices: List<SelectableAddOnService>): TextResource {
        val selectedServices = selectableAddOnServices.filter { it.isSelected }
        return if (selectedServices.isEmpty()) {
            fromStringId(R.string.schedule_cleaning_add_on_services_none)
        } else {
            selectedServices.fold(TextResource.builder(", ")) { builder, service ->
                builder.append(service.title)
            }
        }
    }

    private fun handleClickReadMore() {
        cleaningAnalyticsTracker.trackScheduleCleaningReadMoreTapped()
        emitPersistedUIEvent(NavigateToCleaningServices)
    }

    /**
     * Checks run in order: a date outside from..to is ignored silently, a non-cleaning weekday
     * shows a snackbar, and an excluded date shows a different snackbar.
     */
    private fun handleSelectDate(date: LocalDate) {
        emitStateSafe { state ->
            when {
                date.isOutOfBounds() -> state
                !date.isWorkingDay() -> {
                    emitPersistedUIEvent(ShowSnackBar(notWorkingDayError))
                    state
                }
                date.isBankHoliday() -> {
                    emitPersistedUIEvent(ShowSnackBar(bankHolidayError))
                    state
                }
                else -> {
                    // An accepted date replaces all chosen dates, even in periodical mode, and
                    // only its weekday chip stays selected.
                    selectedDates = setOf(date)

                    val selectableDays = state.selectableDays.map { day ->
                        day.copy(
                            isSelected = day.day == date.dayOfWeek
                        )
                    }
                    // Frequencies are re-resolved against the new date, since a later start can
                    // make some frequencies unavailable before move-out.
                    val selectedFrequencies = frequenciesResolver.resolveEnabledFrequencies(
                        selectedDate = date,
                        moveOutDate = reservation.moveOutDate.toLocalDate(),
                        frequencies = state.selectableFrequencies,
                        cleaningConfigurationDetails = cleaningConfigurationDetails!!
                    )
                    state.copy(
                        selectableFrequencies = selectedFrequencies,
                        selectableDays = selectableDays,
                    ).invalidateCalendar()
                }
            }
        }
    }

    /**
     * Tracking happens before the configuration check, so a frequency tap is reported even before
     * loading finishes.
     */
    private fun handleSelectFrequency(type: SelectableFrequencyType) {
        trackFrequencySelection(type)
        val cleaningConfigurationDetails = cleaningConfigurationDetails ?: return
        // Bounds differ between single and periodical bookings; from and to are replaced before
        // the emit so invalidateCalendar draws the new range.
        val bounds = cleaningBoundsCalculator.computeBounds(
            reservation.moveInDate,
            reservation.moveOutDate,
            reservation.property.timezone,
            isPeriodical = type != SelectableFrequencyType.SINGLE,
            cleaningConfigurationDetails = cleaningConfigurationDetails
        )
        from = bounds.from!!
        to = bounds.to!!

        emitStateSafe { state ->
            val selectableFrequencies = state.selectableFrequencies.map { frequency ->
                frequency.copy(
                    isSelected = frequency.type == type
                )
            }
            // Switching to SINGLE collapses the chosen dates to the earliest one and selects only
            // its weekday; periodical types keep the current dates and chips.
            val selectableDays = if (type == SelectableFrequencyType.SINGLE) {
                selectedDates = setOf(startingDate)
                state.selectableDays.map { day ->
                    day.copy(
                        isSelected = day.day == startingDate.dayOfWeek
                    )
                }
            } else {
                state.selectableDays
            }
            state.copy(
                selectableFrequencies = selectableFrequencies,
                selectableDays = selectableDays
            ).invalidateCalendar()
        }
    }

    private fun trackFrequencySelection(type: SelectableFrequencyType) {
        val scheduleCleaningType = when (type) {
            SelectableFrequencyType.SINGLE -> ScheduleCleaningFrequencyType.SINGLE
            SelectableFrequencyType.WEEKLY -> ScheduleCleaningFrequencyType.WEEKLY
            SelectableFrequencyType.BI_WEEKLY -> ScheduleCleaningFrequencyType.BIWEEKLY
        }
        cleaningAnalyticsTracker.trackScheduleCleaningFrequencySelected(scheduleCleaningType)
    }

    /**
     * Toggling the weekday of the only chosen date is ignored, which keeps at least one date
     * selected.
     */
    private fun handleToggleDay(day: DayOfWeek) {
        emitStateSafe { state ->
            if (selectedDates.size == 1 && selectedDates.first().dayOfWeek == day) return@emitStateSafe state

            // The !! throws if no frequency is marked selected.
            val frequency = state.selectableFrequencies.firstOrNull { it.isSelected }!!
            toggleSelectedDate(day, frequency.type)

            state.copy(
                selectableDays = state.selectableDays.map {
                    // The chip flips even when toggleSelectedDate could not find a date to add.
                    if (it.day == day) it.copy(isSelected = !it.isSelected) else it
                }
            ).invalidateCalendar()
        }
    }

    /**
     * For example, with {Monday} chosen, toggling Wednesday asks the resolver for a Wednesday no
     * later than to, outside the excluded dates, and gives {Monday, that Wednesday}; toggling
     * Monday again then removes it.
     */
    private fun toggleSelectedDate(day: DayOfWeek, frequencyType: SelectableFrequencyType) {
        val existingDate = selectedDates.firstOrNull { it.dayOfWeek == day }
        selectedDates = if (existingDate != null) {
            selectedDates - existingDate
        } else {
            val date = cleaningNextDayResolver.findNextAvailableDay(
                day = day,
                frequencyType = frequencyType,
                maxDate = to,
                selectedDates = selectedDates,
                excludedDates = cleaningConfigurationDetails?.excludedDates.orEmpty()
            )
            // A null result from the resolver is dropped, leaving the set as it was.
            selectedDates.plus(date).filterNotNull().toSet()
        }
    }

    private fun handleClickSeePrices() {
        val source = getSourceForAnalytics()
        cleaningAnalyticsTracker.trackScheduleCleaningSeePricesTapped(source)
        emitPersistedUIEvent(NavigateToCleaningPrices)
    }

    /**
     * Always reported with the RULES source, whichever section is open.
     */
    private suspend fun handleClickConfirm() {
        cleaningAnalyticsTracker.trackScheduleCleaningNextTapped(ScheduleCleaningSource.RULES)
        val cleaningConfigurationDetails = cleaningConfigurationDetails ?: return

        val selectableServices = currentState.selectableAddOnServices
        val selectableDays = currentState.selectableDays
        val selectableFrequencies = currentState.selectableFrequencies
        // Uses the sessions from the last invalidateCalendar; min() throws if that set is empty.
        val startingDate = sessions.min()

        val navArgs = confirmCleaningNavArgsMapper.map(
            selectableServices, selectableDays, selectableFrequencies,
            startingDate, to, cleaningConfigurationDetails
        )
        // The navigation event carries no data, so the arguments travel through the cache under
        // this key.
        navigationCache.put(
            key = "confirm_cleaning_nav_key",
            value = navArgs
        )
        emitPersistedUIEvent(NavigateToConfirmCleaning)
    }

    /**
     * Price per session is the CLEANING service price plus every add-on that is both selected and
     * enabled: base 30 with selected add-ons 10 and 5 and a selected but disabled 7 gives 45.
     */
    private fun calculatePricePerSession() {
        val cleaningConfigurationDetails = cleaningConfigurationDetails ?: return
        // first throws if the configuration has no CLEANING service.
        val basePrice = cleaningConfigurationDetails.services.first { it.type == CleaningServiceType.CLEANING }
            .price.amount
        val currencyFormat = cleaningConfigurationDetails.currency.code
        emitStateSafe { state ->
            val services = state.selectableAddOnServices
                .filter { it.isSelected }
                .filter { it.isEnabled }
                .map { it.price }
                .fold(BigDecimal.valueOf(0))
                { acc, value -> acc.add(value) }
                .add(basePrice)
            state.copy(
                detailedFormattedPrice = detailedFormattedPriceMapper.map(services, currencyFormat)
            )
        }
    }

    private fun CleaningConfigurationDetails.toTimeslot(): Timeslot =
        Timeslot(
            from = timeFormatter.formatTime(timeFrame.from),
            to = timeFormatter.formatTime(timeFrame.to)
        )

    /**
     * Besides returning the new state, this overwrites the sessions field, so it must run after
     * every change to from, to, selectedDates or the selected frequency.
     */
    private fun ScheduleCleaningFormState.invalidateCalendar(): ScheduleCleaningFormState {
        val selectedFrequencyType = selectableFrequencies.first { it.isSelected }.type
        val startDateLabel =
            buildStartDateLabel(selectedFrequencyType, selectableDays)
        // SINGLE maps to a single-date calendar with step 0; WEEKLY and BI_WEEKLY map to multiple
        // dates with highlight steps of 1 and 2 weeks.
        val (mode, availableDaysCount) = when (selectedFrequencyType) {
            SelectableFrequencyType.SINGLE -> Pair(RangeCalendarMode.SINGLE_DATE, 0)
            SelectableFrequencyType.WEEKLY -> Pair(RangeCalendarMode.MULTIPLE_DATES, 1)
            SelectableFrequencyType.BI_WEEKLY -> Pair(RangeCalendarMode.MULTIPLE_DATES, 2)
        }
        val calendarMonths = bgRangeCalendarDataProvider.provideMonths(
            from = from,
            to = to,
            selectedDates = selectedDates,
            mode = mode,
            highlightStepInWeeks = availableDaysCount,
            isDateEnabled = isDateEnabled
        )
        // Sessions are the highlighted calendar days plus the starting date
        sessions =
            calendarMonths.months.flatMap { it.daysRows }.flatMap { it.days }
                .filter { it.isHighlighted }.map { it.date }.toSet() + startingDate
        // For example, five highlighted days plus a starting date that is not highlighted give a
        // count of 6 for the plural label.
        val sessionsPlural = sessions.size

        return copy(
            startDateLabel = startDateLabel,
            sessionsLabel = fromPluralStringId(
                R.plurals.schedule_cleaning_calendar_sessions,
                sessionsPlural,
                numberFormatter.format(sessionsPlural)
            ),
            gridOfMonths = calendarMonths
        )
    }

    /**
     * SINGLE shows only the date; WEEKLY uses the weekly prefix unless every cleaning-day chip is
     * selected, in which case it uses the daily prefix; BI_WEEKLY always uses the biweekly prefix.
     */
    private fun buildStartDateLabel(
        selectedFrequencyType: SelectableFrequencyType,
        selectableDays: List<SelectableDay>
    ): TextResource = TextResource.builder(" ")
        .apply {
            when (selectedFrequencyType) {
                SelectableFrequencyType.SINGLE -> Unit
                SelectableFrequencyType.WEEKLY -> if (selectableDays.any { it.isSelected.not() }) {
                    append(R.string.schedule_cleaning_starting_date_weekly_label)
                } else {
                    append(R.string.schedule_cleaning_starting_date_daily_label)
                }

                SelectableFrequencyType.BI_WEEKLY -> append(R.string.schedule_cleaning_starting_date_biweekly_label)
            }
        }
        .append(dateFormatter.formatDate(startingDate, DateFormat.DAY_NUMBER_SHORT_MONTH_LONG_YEAR))

    /**
     * Both ends are inclusive, so from and to themselves can be chosen.
     */
    private fun LocalDate.isOutOfBounds(): Boolean = this.isBefore(from) || this.isAfter(to)

    /**
     * A weekday counts as working only if it appears among the configured cleaning days; with no
     * configuration no day does.
     */
    private fun LocalDate.isWorkingDay(): Boolean =
        cleaningConfigurationDetails?.cleaningDays.orEmpty().map { it.dayOfWeek }.contains(this.dayOfWeek)

    /**
     * Matches exact calendar dates from the configuration's excluded dates.
     */
    private fun LocalDate.isBankHoliday(): Boolean =
        cleaningConfigurationDetails?.excludedDates.orEmpty().contains(this)

    /**
     * No Next event is sent from the last section, where Next leaves the section unchanged;
     * handleClickConfirm reports the RULES source itself.
     */
    private fun trackNextClick() {
        if (currentState.expandedSection == ScheduleCleaningFormSection.CLEANING_RULES) return
        val source = getSourceForAnalytics()
        cleaningAnalyticsTracker.trackScheduleCleaningNextTapped(source)
    }

    /**
     * Maps each form section to its analytics source; handleClickNext, handleClickNavIcon and
     * handleClickSeePrices use it.
     */
    private fun getSourceForAnalytics(): ScheduleCleaningSource {
        return when (currentState.expandedSection) {
            ScheduleCleaningFormSection.CALENDAR -> ScheduleCleaningSource.CALENDAR
            ScheduleCleaningFormSection.ADD_ONS -> ScheduleCleaningSource.SERVICES
            ScheduleCleaningFormSection.CLEANING_RULES -> ScheduleCleaningSource.RULES
        }
    }

    /**
     * Skips tracking without an error when the configuration is missing, the type is not among its
     * services, or the service has no rawType.
     */
    private fun trackServiceClick(isChecked: Boolean, type: CleaningServiceType) {
        val cleaningConfigurationDetails = cleaningConfigurationDetails
        val services = cleaningConfigurationDetails?.services ?: return
        val service = services.firstOrNull { it.type == type } ?: return
        val serviceType = service.rawType ?: return
        cleaningAnalyticsTracker.trackScheduleCleaningServiceTapped(isChecked, serviceType)
    }
}
