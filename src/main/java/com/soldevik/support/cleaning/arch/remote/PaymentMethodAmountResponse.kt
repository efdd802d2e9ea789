/*
 * Describes one payment method's amounts as read from JSON: a type string plus fee, fee percentage
 * and total amount, each a BigDecimal.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentMethodAmountResponse(
    @Json(name = "type") val type: String,
    @Json(name = "fee") val fee: BigDecimal,
    @Json(name = "feePercentage") val feePercentage: BigDecimal,
    @Json(name = "totalAmount") val totalAmount: BigDecimal
)
