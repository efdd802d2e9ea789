/*
 * One immutable snapshot of the prompt: its item list, the chosen date, two visibility flags and a
 * phone number.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel

import com.soldevik.guestapp.features.selfextension.main.prompt.adapter.items.MainSelfExtensionPromptItem

import org.threeten.bp.LocalDate

data class MainSelfExtensionPromptState(
    val mainSelfExtensionPromptItems: List<MainSelfExtensionPromptItem>,
    val selectedDate: LocalDate?,
    val shouldShowContactUs: Boolean,
    val shouldBlockExtension: Boolean,
    val contactPhone: String?
)
