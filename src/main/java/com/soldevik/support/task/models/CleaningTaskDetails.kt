/*
 * Holds a cleaning task's schedule and booked services; only frequency may be null.
 */
package com.soldevik.support.task.models

import com.soldevik.support.cleaning.models.Day
import org.threeten.bp.LocalDate

data class CleaningTaskDetails(
  val frequency: CleaningTaskFrequency?,
  val days: List<Day>,
  val instances: List<LocalDate>,
  val services: List<CleaningTaskService>,
)
