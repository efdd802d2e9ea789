/*
 * Immutable time window between two LocalTime values, mapped to JSON through Moshi.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalTime

@JsonClass(generateAdapter = true)
data class CleaningTimeFrameEntity(
    val from: LocalTime,
    val to: LocalTime
)
