/*
 * Pairs a cleaning service type with a title string.
 */
package com.soldevik.support.task.models

import com.soldevik.support.cleaning.models.CleaningServiceType

data class CleaningTaskService(
  val type: CleaningServiceType,
  val title: String,
)
