/*
 * Groups a task's optional cleaning frequency with its day names, scheduled dates and requested
 * services.
 */
package com.soldevik.guestapp.database.task

import org.threeten.bp.LocalDate

data class CleaningTaskDetailsEntity(
    val frequency: CleaningTaskFrequencyEntity?,
    val days: List<String>,
    val instances: List<LocalDate>,
    val services: List<CleaningTaskServiceEntity>
)
