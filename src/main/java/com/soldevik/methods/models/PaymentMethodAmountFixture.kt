/*
 * Factory that builds a PaymentMethodAmount in which every argument is optional.
 */
package com.soldevik.methods.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

/**
 * Defaults are the UNDEFINED type and zero amounts, so callers override only the fields their case
 * needs.
 */
@Suppress("DEPRECATION")
fun createPaymentMethodAmount(
  type: PaymentMethodType = PaymentMethodType.UNDEFINED,
  fee: BigDecimal = BigDecimal.ZERO,
  feePercentage: BigDecimal = BigDecimal.ZERO,
  totalAmount: BigDecimal = BigDecimal.ZERO,
): PaymentMethodAmount {
  return PaymentMethodAmount(
    type = type,
    fee = fee,
    feePercentage = feePercentage,
    totalAmount = totalAmount,
  )
}
