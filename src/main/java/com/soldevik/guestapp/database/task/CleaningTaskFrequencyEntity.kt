/*
 * Pairs a cleaning frequency type string with its occurrence count.
 */
package com.soldevik.guestapp.database.task

data class CleaningTaskFrequencyEntity(
    val type: String,
    val occurrences: Int
)
