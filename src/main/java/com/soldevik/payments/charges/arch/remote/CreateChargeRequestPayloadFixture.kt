/*
 * Test-style factory for PaymentPayload.
 */
package com.soldevik.payments.charges.arch.remote

import java.math.BigDecimal

/**
 * Money fields default to BigDecimal.ZERO and paymentMethodId defaults to a non-null string, so
 * pass null explicitly to test the case with no payment method.
 */
internal fun createPaymentPayload(
  type: String = "type",
  provider: String = "provider",
  fee: BigDecimal = BigDecimal.ZERO,
  feePercentage: BigDecimal = BigDecimal.ZERO,
  totalAmount: BigDecimal = BigDecimal.ZERO,
  paymentMethodId: String? = "paymentMethodId"
) = PaymentPayload(
  type = type,
  provider = provider,
  fee = fee,
  feePercentage = feePercentage,
  totalAmount = totalAmount,
  paymentMethodId = paymentMethodId
)
