/*
 * Pairs a periodical frequency type with an occurrence count for cleaning tasks.
 */
package com.soldevik.support.task.models

import com.soldevik.support.cleaning.models.PeriodicalFrequencyType

data class CleaningTaskFrequency(
  val type: PeriodicalFrequencyType,
  val occurrences: Int,
)
