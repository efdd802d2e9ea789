/*
 * One payment-timeline breakdown entry: id, amount and currency, each bound to a JSON key of the
 * same name.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentTimelineBreakdownResponse(
    @Json(name = "id") val id: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
)
