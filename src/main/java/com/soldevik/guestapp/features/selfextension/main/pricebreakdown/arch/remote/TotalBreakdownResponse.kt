/*
 * Holds the term id that a total breakdown response carries, as Moshi reads it.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalBreakdownResponse(
    @Json(name = "termId") val termId: String
)
