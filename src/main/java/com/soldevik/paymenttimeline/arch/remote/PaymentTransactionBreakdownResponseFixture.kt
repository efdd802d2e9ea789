/*
 * Test fixture that creates a PaymentTransactionBreakdownResponse with placeholder strings and
 * zero amount and order.
 */
package com.soldevik.paymenttimeline.arch.remote

import java.math.BigDecimal

/**
 * Tests override only the fields they assert on, such as a distinct order to check sorting.
 */
fun createPaymentTransactionBreakdownResponse(
    chargeId: String = "chargeId",
    amount: BigDecimal = BigDecimal.ZERO,
    order: Int = 0,
    currency: String = "currency",
    title: String = "title"
): PaymentTransactionBreakdownResponse =
        PaymentTransactionBreakdownResponse(
                chargeId = chargeId,
                amount = amount,
                order = order,
                currency = currency,
                title = title
        )
