/*
 * Immutable fee breakdown for one payment method type, read from and written to JSON through
 * Moshi.
 */
package com.soldevik.methods.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentMethodAmount(
  val type: PaymentMethodType,
  val fee: BigDecimal,
  val feePercentage: BigDecimal,
  val totalAmount: BigDecimal,
)
