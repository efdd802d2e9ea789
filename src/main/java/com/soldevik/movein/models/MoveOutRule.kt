/*
 * Moshi-parsed rule with snake_case JSON keys. It links a reservation length range in days to hour
 * counts for a reminder and for instructions, and the upper bound may be null.
 */
package com.soldevik.movein.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveOutRule(
    @Json(name = "reservation_duration_from_days")
    val reservationDurationFromDays: Int,

    @Json(name = "reservation_duration_to_days")
    val reservationDurationToDays: Int?,

    @Json(name = "reminder_hours")
    val reminderHours: Int,

    @Json(name = "instructions_hours")
    val instructionsHours: Int
)
