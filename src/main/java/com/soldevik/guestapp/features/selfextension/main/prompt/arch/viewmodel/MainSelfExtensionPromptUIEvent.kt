/*
 * Three event kinds: a call needing a non-null phone, opening a calendar, and a chosen end date.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel

import org.threeten.bp.LocalDate

sealed class MainSelfExtensionPromptUIEvent {
    data class MakeCall(val contactPhone: String) : MainSelfExtensionPromptUIEvent()
    data object OpenCalendar : MainSelfExtensionPromptUIEvent()
    data class DateSelected(
        val endDate: LocalDate
    ) : MainSelfExtensionPromptUIEvent()
}
