/*
 * Drives the self-extension calendar. Loading works out a selectable range from the reservation
 * and extensibility data and sends it to the screen. A picked date is stored in state, and
 * confirming forwards that stored date. LoadCalendar should run first, since the state starts with
 * isLoading set to true. ConfirmDateSelection reads the untilDate left by an earlier SelectDate
 * and does nothing until one has arrived.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel

import com.soldevik.extensibility.arch.GetExtensibilityUseCase
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.moveOutDate
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

class SelfExtensionCalendarViewModel @Inject constructor(
  private val getExtensibilityUseCase: GetExtensibilityUseCase,
  private val getReservationUseCase: GetReservationUseCase,
  private val currentLocalDateProvider: CurrentLocalDateProvider
) : BaseViewModel<SelfExtensionCalendarState, SelfExtensionCalendarIntent, SelfExtensionCalendarUIEvent>() {

  override fun initialState(): SelfExtensionCalendarState =
    SelfExtensionCalendarState(
      showConfirmButton = false,
      isLoading = true,
      untilDate = null
    )

  override suspend fun handleIntent(intent: SelfExtensionCalendarIntent) {
    when (intent) {
      SelfExtensionCalendarIntent.LoadCalendar -> handleLoadCalendar()
      is SelfExtensionCalendarIntent.SelectDate -> handleSelectDate(intent.to)
      SelfExtensionCalendarIntent.ConfirmDateSelection -> handleConfirmDateSelection()
    }
  }

  private suspend fun handleLoadCalendar() {
    val reservation = getReservationUseCase.invoke(Unit).get()
    val moveOutDate = reservation?.moveOutDate?.toLocalDate()
    // The first selectable day is the day after the move-out date, or tomorrow when the
    // reservation or its move-out date is null.
    val startDate = (moveOutDate ?: currentLocalDateProvider.currentLocalDate).plusDays(1)
    val extensibility = getExtensibilityUseCase.invoke(Unit).get()
    // The property's availability limit caps the range. Without it, the range ends on the last day
    // of the month two years after startDate.
    val maxDate = extensibility?.propertyAvailableUntil ?: maxAvailableDate(startDate)

    emitUIEvent(
      SelfExtensionCalendarUIEvent.SetUpCalendar(
        startDate = startDate,
        maxDate = maxDate,
      )
    )
    emitState(
      getCurrentState().copy(isLoading = false)
    )
  }

  /**
   * Converting in UTC keeps the picked day. In a local zone behind UTC, midnight UTC would fall on
   * the previous day.
   */
  private fun handleSelectDate(to: Long) {
    // The calendar reports the selection as UTC epoch millis
    val selectedDate = Instant.ofEpochMilli(to)
      .atZone(ZoneOffset.UTC)
      .toLocalDate()
    emitState(
      getCurrentState().copy(
        showConfirmButton = true,
        untilDate = selectedDate
      )
    )
  }

  private fun handleConfirmDateSelection() {
    val untilDate = getCurrentState().untilDate ?: return
    emitUIEvent(
      SelfExtensionCalendarUIEvent.ShowCalculating(
        untilDate = untilDate,
      )
    )
  }

  /**
   * For example, a base date of 10 March gives 31 March two years later.
   */
  private fun maxAvailableDate(baseDate: LocalDate): LocalDate =
    baseDate.plusYears(MAX_SHOWN_YEARS)
      .let { it.withDayOfMonth(it.lengthOfMonth()) }

  companion object {
    private const val MAX_SHOWN_YEARS = 2L
  }
}
