/*
 * Holds one extra fee from JSON: id and type strings, amount and totalAmount as BigDecimal in one
 * currency, and the flags includedInPayments and withholdFromSecurityDeposit. Every field is
 * non-null.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ExtraFeeResponse(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "includedInPayments") val includedInPayments: Boolean,
    @Json(name = "withholdFromSecurityDeposit") val withholdFromSecurityDeposit: Boolean
)
