/*
 * Holds the check-in date decoded from the JSON "date" key as a ZonedDateTime.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CheckInResponse(
    @Json(name = "date") val date: ZonedDateTime
)
