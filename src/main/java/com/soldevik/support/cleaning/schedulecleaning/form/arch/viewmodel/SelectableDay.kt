package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import androidx.compose.runtime.Immutable
import org.threeten.bp.DayOfWeek

/**
 * Represents a selectable weekday item
 */
@Immutable
data class SelectableDay(
    val day: DayOfWeek,

    /** Display name of the day*/
    val title: String,
    val isSelected: Boolean,
)
