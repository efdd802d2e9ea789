/*
 * The closed set of inputs to the prompt view model: payload-free actions as data objects, plus
 * one case carrying a date.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel

import org.threeten.bp.LocalDate

sealed class MainSelfExtensionPromptIntent {
    data object ResetState : MainSelfExtensionPromptIntent()
    data object LoadData : MainSelfExtensionPromptIntent()
    data object ContactUs : MainSelfExtensionPromptIntent()
    data object ContactUsWhenBlocked : MainSelfExtensionPromptIntent()
    data object PromptToSelectDate : MainSelfExtensionPromptIntent()
    /**
     * The only intent with data, the picked LocalDate; cancelling the date choice is a separate
     * intent with no payload.
     */
    data class DateSelected(val date: LocalDate) : MainSelfExtensionPromptIntent()
    data object DateSelectionCancelled : MainSelfExtensionPromptIntent()
}
