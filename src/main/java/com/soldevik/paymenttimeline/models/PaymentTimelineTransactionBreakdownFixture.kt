/*
 * Builds a breakdown with default values (zero amount, order 0, each string set to its parameter
 * name), so callers override only the fields they need.
 */
package com.soldevik.paymenttimeline.models

import java.math.BigDecimal

fun createPaymentTimelineTransactionBreakdown(
    paymentTimelineTransactionId: String = "paymentTimelineTransactionId",
    chargeId: String = "chargeId",
    amount: BigDecimal = BigDecimal.ZERO,
    order: Int = 0,
    currency: String = "currency",
    title: String = "title",
) = PaymentTimelineTransactionBreakdown(
    paymentTimelineTransactionId = paymentTimelineTransactionId,
    chargeId = chargeId,
    amount = amount,
    order = order,
    currency = currency,
    title = title,
)
