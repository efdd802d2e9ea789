/*
 * Holds the check-out date read from the JSON "date" key as a ZonedDateTime.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CheckOutResponse(
    @Json(name = "date") val date: ZonedDateTime
)
