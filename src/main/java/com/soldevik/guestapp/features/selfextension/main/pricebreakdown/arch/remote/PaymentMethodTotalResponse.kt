/*
 * Describes one payment method's total: the JSON key "paymentMethod" fills paymentMethodType,
 * while convenienceFeePercentage, currency and totalAmount use their own names, and all four are
 * required.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentMethodTotalResponse(
  @Json(name = "paymentMethod") val paymentMethodType: PaymentMethodType,
  @Json(name = "convenienceFeePercentage") val convenienceFeePercentage: BigDecimal,
  @Json(name = "currency") val currency: String,
  @Json(name = "totalAmount") val totalAmount: BigDecimal
)
