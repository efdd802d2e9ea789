/*
 * Immutable reschedule screen state; the button flag is true only when at least one day and one
 * timeslot are selected, and it is recomputed on each copy, so empty lists give false.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel

import com.soldevik.support.ui.items.SelectableDay
import com.soldevik.support.ui.items.SelectableTimeslot

data class RescheduleTaskState(
    val dayItems: List<SelectableDay>,
    val timeslotItems: List<SelectableTimeslot>,
    val content: RescheduleTaskContent,
) {
    val enableRescheduleButton = dayItems.any { it.isSelected } && timeslotItems.any { it.isSelected }
}
