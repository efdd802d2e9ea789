/*
 * Holds one utilities charge read from JSON: amounts, currency, per-item breakdown entries and an
 * included-in-payments flag. Every property is non-null.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UtilitiesResponse(
    @Json(name = "id") val id: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "breakdown") val breakdown: List<UtilitiesBreakdownResponse>,
    @Json(name = "includedInPayments") val includedInPayments: Boolean
)
