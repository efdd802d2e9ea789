/*
 * Arguments handed to the cleaning confirmation screen, serialized by Moshi. A null frequency
 * marks a single cleaning; days, services and period must all be present and non-null in JSON.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation

import com.squareup.moshi.JsonClass
import com.soldevik.support.cleaning.models.CleaningPreviewPeriod
import com.soldevik.support.cleaning.models.CleaningPreviewPeriodicalFrequency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.Day

@JsonClass(generateAdapter = true)
data class ConfirmCleaningNavArgs(
    val frequency: CleaningPreviewPeriodicalFrequency?,
    val days: List<Day>,
    val services: List<CleaningService>,
    val period: CleaningPreviewPeriod
)
