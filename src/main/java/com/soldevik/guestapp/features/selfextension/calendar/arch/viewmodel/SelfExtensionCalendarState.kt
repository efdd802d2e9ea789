/*
 * Holds the screen state: a loading flag, the chosen end date, and whether the confirm button is
 * shown.
 */
package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel

import org.threeten.bp.LocalDate

data class SelfExtensionCalendarState(
  val showConfirmButton: Boolean,
  val isLoading: Boolean,
  val untilDate: LocalDate?
)
