/*
 * Defines one-off events for the screen: set the calendar's selectable range, or start calculating
 * for the chosen end date.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel

import org.threeten.bp.LocalDate

sealed class SelfExtensionCalendarUIEvent {
  data class SetUpCalendar(
    val startDate: LocalDate,
    val maxDate: LocalDate
  ) : SelfExtensionCalendarUIEvent()

  data class ShowCalculating(
    val untilDate: LocalDate
  ) : SelfExtensionCalendarUIEvent()
}
