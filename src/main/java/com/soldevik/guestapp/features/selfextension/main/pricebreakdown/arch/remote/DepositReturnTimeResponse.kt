/*
 * Holds a deposit return window from JSON: a time unit, an optional minimum and a required
 * maximum.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositReturnTimeResponse(
    @Json(name = "timeUnit") val timeUnit: String,
    @Json(name = "min") val min: Int?,
    @Json(name = "max") val max: Int
)
