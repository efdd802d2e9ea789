/*
 * Holds the full set of totals: a grand total plus three maps from string keys to TotalResponse,
 * covering recurring amounts, their totals and non-recurring totals; all four keys are required.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalsResponse(
    @Json(name = "grandTotal") val grandTotal: GrandTotalResponse,
    @Json(name = "recurringAmounts") val recurringAmounts: Map<String, TotalResponse>,
    @Json(name = "totalRecurringAmounts") val totalRecurringAmounts: Map<String, TotalResponse>,
    @Json(name = "totalNonRecurringAmounts") val totalNonRecurringAmounts: Map<String, TotalResponse>,
)
