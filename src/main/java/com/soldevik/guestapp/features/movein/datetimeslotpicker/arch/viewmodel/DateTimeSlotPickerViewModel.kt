/*
 * Drives a move-in date and time picker. On LoadData it reads the move-in window and the property
 * timezone, builds one date slot per calendar day and time slots for the chosen day, and emits
 * them with the positions to scroll to. Choosing a date rebuilds the time slots and keeps the same
 * hour; choosing a time only records it. Submit joins the chosen day with the chosen slot's start
 * time, calls the submit use case, and shows success or an error notice. The lateinit fields are
 * set in handleLoadData, so LoadData must be handled before any other intent.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.R
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.clock.ext.calculateDaysBetween
import com.soldevik.guestapp.core.clock.ext.isSameDay
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInEditAction
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.timeslotgenerator.TimeSlotGenerator
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.SlotItemMapper
import com.soldevik.guestapp.features.movein.datetimeslotpicker.models.Timeslot
import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.localizeddatetimeformatter.getPropertyTimeZone
import com.soldevik.logger.GALegacyLogger
import com.soldevik.movein.arch.ObserveMoveInUseCase
import com.soldevik.movein.arch.SubmitMoveInDateUseCase
import com.soldevik.movein.models.SUBMIT_MOVE_IN_DATE_BLOCKING_ERRORS
import com.soldevik.movein.models.SubmitMoveInDateError
import com.soldevik.movein.models.resources
import com.soldevik.timezone.arch.GetTimezoneInfoUseCase
import com.soldevik.viewmodel.BaseViewModel
import com.soldevik.viewmodel.OnceOffState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

internal class DateTimeSlotPickerViewModel @Inject constructor(
    private val observeMoveInUseCase: ObserveMoveInUseCase,
    private val getTimezoneInfoUseCase: GetTimezoneInfoUseCase,
    private val submitMoveInDateUseCase: SubmitMoveInDateUseCase,
    private val currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
    private val timeSlotGenerator: TimeSlotGenerator,
    private val slotItemMapper: SlotItemMapper,
    private val moveInAnalyticsTracker: MoveInAnalyticsTracker
) : BaseViewModel<DateTimeSlotPickerState, DateTimeSlotPickerIntent, DateTimeSlotPickerUIEvent>() {

    /**
     * The current selection is kept here rather than in the emitted state. It is set by
     * handleLoadData, changed by the select intents and read by handleSubmit.
     */
    private lateinit var selectedDateSlot: ZonedDateTime
    private lateinit var selectedTimeSlot: Timeslot

    /**
     * These are the window bounds converted to the property zone. generateTimeSlots reads them, so
     * they must be set before it is first called.
     */
    private lateinit var moveInMinDate: ZonedDateTime
    private lateinit var moveInMaxDate: ZonedDateTime
    private lateinit var propertyZoneId: ZoneId

    /**
     * The starting state has no timezone label, empty slot lists, both scroll indexes at 0, the
     * loader hidden and no error notice.
     */
    override fun initialState(): DateTimeSlotPickerState =
        DateTimeSlotPickerState(
            null,
            emptyList(),
            emptyList(),
            OnceOffState(0),
            OnceOffState(0),
            false,
            ErrorNoticeState.NotVisible
        )

    override suspend fun handleIntent(intent: DateTimeSlotPickerIntent) {
        when (intent) {
            DateTimeSlotPickerIntent.LoadData -> handleLoadData()
            is DateTimeSlotPickerIntent.SelectDateSlot -> handleSelectDateSlot(intent.date)
            is DateTimeSlotPickerIntent.SelectTimeSlot -> handleSelectTimeSlot(intent.timeslot)
            DateTimeSlotPickerIntent.Submit -> handleSubmit()
        }
    }

    private suspend fun handleLoadData() {
        // If the flow fails, catch logs the error and ends the flow empty. firstOrNull then gives
        // null, and loading stops without emitting anything.
        val moveIn = observeMoveInUseCase.produce(Unit)
            .catch { GALegacyLogger.e(it) }
            .firstOrNull() ?: return
        // A failed timezone lookup is thrown from here and not handled in this method.
        val timezoneInfo = getTimezoneInfoUseCase(Unit).getOrThrow()
        // SHORT_IDS lets the zone id be a short abbreviation, which is mapped to a full region id.
        propertyZoneId = ZoneId.of(timezoneInfo.getPropertyTimeZone().id, ZoneId.SHORT_IDS)

        moveInMinDate = moveIn.minDate.withZoneSameInstant(propertyZoneId)
        moveInMaxDate = moveIn.maxDate.withZoneSameInstant(propertyZoneId)
        val selectedDateZoned = moveIn.selectedDateStart.withZoneSameInstant(propertyZoneId)

        // A city label is shown only when the property's timezone differs from the device's.
        val mayBeTimezoneName =
            if (timezoneInfo is TimezoneInfo.DifferentTimezone) {
                TextResource.fromStringId(
                    id = R.string.timezone_indicator_in_parenthesis,
                    timezoneInfo.cityName
                )
            } else {
                null
            }

        // Date slots begin at the later of now and moveInMinDate. If now is before the minimum,
        // the minimum (already in the property zone) is used; otherwise now is converted to the
        // property zone.
        val initialDate = currentZonedDateTimeProvider.currentZonedDateTime.let {
            if (it.isBefore(moveInMinDate)) {
                moveInMinDate
            } else {
                it.withZoneSameInstant(propertyZoneId)
            }
        }

        val dateSlots = generateDateSlots(initialDate, moveInMaxDate)
        // The list scrolls to the day that is already stored, or to index 0 if that day is outside
        // the generated range.
        val dateSlotToScroll = findDateSlotToScroll(dateSlots, selectedDateZoned)
        selectedDateSlot = dateSlotToScroll.value
        val timeSlots = generateTimeSlots(date = selectedDateSlot)
        // The hour is matched only when the stored day was found. Otherwise the first time slot is
        // chosen. first() throws if no slots were generated.
        val timeSlotToScroll =
            if (selectedDateSlot.isSameDay(selectedDateZoned)) {
                findTimeSlotToScroll(timeSlots, selectedDateZoned.toLocalTime())
            } else {
                IndexedValue(0, timeSlots.first())
            }
        selectedTimeSlot = timeSlotToScroll.value

        emitState(
            currentState.copy(
                timezone = mayBeTimezoneName,
                dateSlotItems = slotItemMapper.mapToDateSlots(dateSlots),
                timeSlotItems = slotItemMapper.mapToTimeSlots(timeSlots),
                dateSlotScrollIndex = OnceOffState(dateSlotToScroll.index),
                timeSlotScrollIndex = OnceOffState(timeSlotToScroll.index)
            )
        )
    }

    /**
     * This keeps the hour of the previous time selection. For example, if 14:30 was chosen and the
     * new day has a slot starting at 14:00, that slot is selected; if not, the first slot is.
     */
    private fun handleSelectDateSlot(selectedDate: ZonedDateTime) {
        selectedDateSlot = selectedDate

        val timeSlots = generateTimeSlots(date = selectedDate)
        val timeSlotToScroll = findTimeSlotToScroll(timeSlots, selectedTimeSlot.start)
        selectedTimeSlot = timeSlotToScroll.value

        emitState(
            currentState.copy(
                timeSlotItems = slotItemMapper.mapToTimeSlots(timeSlots),
                timeSlotScrollIndex = OnceOffState(timeSlotToScroll.index)
            )
        )
    }

    /**
     * Only the field changes. No state is emitted because the slot list stays the same.
     */
    private fun handleSelectTimeSlot(selectedTimeslot: Timeslot) {
        selectedTimeSlot = selectedTimeslot
    }

    private suspend fun handleSubmit() {
        // Tracking must come before the emit below, which hides the error notice. A visible notice
        // is what marks the submission as a retry.
        trackSubmissionEvent()

        emitState(
            currentState.copy(
                shouldShowLoader = true,
                errorNoticeState = ErrorNoticeState.NotVisible
            )
        )

        // with(LocalTime) replaces the time of day but keeps the date and zone. A day slot
        // combined with a 15:00 slot start gives 15:00 on that day.
        val selectedDateTime = selectedDateSlot.with(selectedTimeSlot.start)

        try {
            submitMoveInDateUseCase(SubmitMoveInDateUseCase.SubmitMoveInDateParams(selectedDateTime))
            emitUIEvent(DateTimeSlotPickerUIEvent.ShowSuccessfulFeedback)
        } catch (e: SubmitMoveInDateUseCase.SubmitMoveInDateException) {
            GALegacyLogger.e(e)
            dispatchErrorState(e.submitMoveInDateError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            GALegacyLogger.e(e)
            dispatchErrorState(SubmitMoveInDateError.UNKNOWN)
        } finally {
            // The loader is hidden after success, failure and cancellation.
            emitState(currentState.copy(shouldShowLoader = false))
        }
    }

    /**
     * The error is tracked first, then shown with its title. Retry stays enabled unless the error
     * is in the blocking set.
     */
    private fun dispatchErrorState(error: SubmitMoveInDateError) {
        moveInAnalyticsTracker.trackEditError()

        val errorTitle = TextResource.fromStringId(error.resources.errorTitleResId)
        // Errors outside the blocking set leave the retry enabled.
        val isBlockingError = SUBMIT_MOVE_IN_DATE_BLOCKING_ERRORS.contains(error)
        emitState(
            currentState.copy(
                errorNoticeState =
                    ErrorNoticeState.Visible(
                        text = errorTitle,
                        shouldRetryBeEnabled = !isBlockingError
                    )
            )
        )
    }

    /**
     * A submission made while an error notice is visible counts as TRY_AGAIN. Any other submission
     * counts as CONFIRM.
     */
    private fun trackSubmissionEvent() {
        val action =
            if (currentState.errorNoticeState is ErrorNoticeState.Visible) {
                MoveInEditAction.TRY_AGAIN
            } else {
                MoveInEditAction.CONFIRM
            }
        moveInAnalyticsTracker.trackEditAction(action)
    }

    private fun generateDateSlots(
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime
    ): List<ZonedDateTime> {
        // The range 0..daysBetween includes both ends. A daysBetween of 2 gives three slots:
        // minDate, +1 day and +2 days. Each slot keeps minDate's time of day.
        val daysBetween = minDate.calculateDaysBetween(maxDate, ignoreTimeUnits = true)
        return (0..daysBetween).map(minDate::plusDays)
    }

    /**
     * Generates a list of Timeslots based on [date]
     * If [date] equals to [moveInMinDate], the time slot generation starts from the minDate
     * If [date] equals to [moveInMaxDate], the time slot generation ends at the maxDate
     * If [date] equals to current DateTime indicates today, the time slot generation must
     * not display previous from right now time.
     * */
    private fun generateTimeSlots(date: ZonedDateTime): List<Timeslot> {
        // "Now" is converted to the property zone so that the same-day checks below compare
        // calendar days in that zone.
        val currentDateTime =
            currentZonedDateTimeProvider.currentZonedDateTime.withZoneSameInstant(propertyZoneId)

        // The minimum day starts at the slot's own time, today starts at now, and any other day
        // starts at midnight. The minimum-day case is checked first, so it wins when it is also
        // today.
        val startDateTime =
            when {
                date.isSameDay(moveInMinDate) -> date
                date.isSameDay(currentDateTime) -> currentDateTime
                else -> date.with(LocalTime.MIN)
            }

        // The last allowed day ends at moveInMaxDate. Every other day ends at the last moment of
        // that day.
        val endDateTime =
            when {
                date.isSameDay(moveInMaxDate) -> moveInMaxDate
                date.isSameDay(currentDateTime) -> currentDateTime.with(LocalTime.MAX)
                else -> date.with(LocalTime.MAX)
            }

        return timeSlotGenerator.generateTimeslotWithRange(startDateTime, endDateTime)
    }

    private fun findTimeSlotToScroll(
        slots: List<Timeslot>,
        localTime: LocalTime
    ): IndexedValue<Timeslot> {
        // Only hours are compared and minutes are ignored. A time of 14:45 matches the first slot
        // that starts in hour 14. If nothing matches, the result is index 0, and first() throws on
        // an empty list.
        return slots.withIndex().firstOrNull {
            it.value.start.hour - localTime.hour == 0
        } ?: IndexedValue(0, slots.first())
    }

    private fun findDateSlotToScroll(
        slots: List<ZonedDateTime>,
        date: ZonedDateTime
    ): IndexedValue<ZonedDateTime> {
        return slots.withIndex()
            .firstOrNull {
                // Both values are truncated to midnight and the whole days between them are
                // counted. Zero means the same calendar day.
                ChronoUnit.DAYS.between(
                    it.value.with(LocalTime.MIN),
                    date.with(LocalTime.MIN)
                ) == 0L
            }
            ?: IndexedValue(0, slots.first())
    }
}
