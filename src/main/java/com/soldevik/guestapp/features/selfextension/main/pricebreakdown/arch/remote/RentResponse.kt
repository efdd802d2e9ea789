/*
 * Moshi-decoded rent entry whose money amounts are BigDecimal, so they keep exact decimal digits
 * instead of floating-point approximations.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RentResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "totalAmount")
    val totalAmount: BigDecimal,
    @Json(name = "monthlyAmount")
    val monthlyAmount: BigDecimal,
    @Json(name = "includedInPayments")
    val includedInPayments: Boolean
)
