/*
 * Wraps the check-in moment as a zoned date and time.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CheckIn(
    @Json(name = "date") val date: ZonedDateTime
)
