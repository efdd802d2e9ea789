/*
 * Holds one total read from JSON: a BigDecimal amount and its breakdown entries, both required and
 * non-null.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TotalResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "breakdown") val breakdown: List<TotalBreakdownResponse>,
)
