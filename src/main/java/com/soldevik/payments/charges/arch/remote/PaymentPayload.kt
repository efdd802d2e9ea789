/*
 * Models one payment JSON object with same-named keys; every property but paymentMethodId is
 * required and non-null, and amounts are kept as BigDecimal.
 */
package com.soldevik.payments.charges.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentPayload(
    @Json(name = "type") val type: String,
    @Json(name = "provider") val provider: String,
    @Json(name = "fee") val fee: BigDecimal,
    @Json(name = "feePercentage") val feePercentage: BigDecimal,
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "paymentMethodId") val paymentMethodId: String?
)
