/*
 * Declares a use case that reschedules a task to the given weekdays and time slots and returns a
 * Unit result.
 */
package com.soldevik.support.task.reschedule.arch

import com.soldevik.interactor.ResultUseCase
import org.threeten.bp.DayOfWeek

interface RescheduleTaskUseCase : ResultUseCase<Unit, RescheduleTaskUseCase.Params> {

    data class Params(
        val taskId: String,
        val days: List<DayOfWeek>,
        val timeSlots: List<String>,
    )
}
