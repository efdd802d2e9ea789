/*
 * Builds a PaymentMethodTotal with a default for every field, so a caller sets only the values a
 * case cares about; amounts default to zero.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

fun createPaymentMethodTotal(
    paymentMethodType: PaymentMethodType = PaymentMethodType.UNDEFINED,
    convenienceFeePercentage: BigDecimal = BigDecimal.ZERO,
    currency: String = "currency",
    totalAmount: BigDecimal = BigDecimal.ZERO
) = PaymentMethodTotal(paymentMethodType, convenienceFeePercentage, currency, totalAmount)
