/*
 * Holds a discount from JSON as an exact BigDecimal amount with its currency string, both
 * required.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DiscountResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String
)
