/*
 * Lists the three user actions that the self-extension calendar screen sends to its view model.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel

sealed class SelfExtensionCalendarIntent {
  data object LoadCalendar : SelfExtensionCalendarIntent()
  data class SelectDate(val to: Long) : SelfExtensionCalendarIntent()
  data object ConfirmDateSelection : SelfExtensionCalendarIntent()
}
