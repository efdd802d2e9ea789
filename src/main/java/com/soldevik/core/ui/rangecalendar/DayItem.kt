package com.soldevik.core.ui.rangecalendar

import org.threeten.bp.LocalDate

/**
 * One calendar cell, as built by provideMonths.
 */
data class DayItem(
    val dayNumber: String,
    val date: LocalDate,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isHighlighted: Boolean,
    val isFirstInRange: Boolean,
    val isLastInRange: Boolean,
    val isInRange: Boolean,
    val isOutOfBounds: Boolean
)
