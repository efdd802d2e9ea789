/*
 * Holds the first and last date of a cleaning preview period.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class CleaningPreviewPeriod(
    val from: LocalDate,
    val to: LocalDate
)
