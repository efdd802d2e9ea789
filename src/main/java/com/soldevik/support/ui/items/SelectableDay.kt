/*
 * Pairs a day of the week with whether it is selected.
 */
package com.soldevik.support.ui.items

import org.threeten.bp.DayOfWeek

data class SelectableDay(
    val dayOfWeek: DayOfWeek,
    val isSelected: Boolean
)
