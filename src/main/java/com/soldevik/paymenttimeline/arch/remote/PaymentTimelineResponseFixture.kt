/*
 * Test fixture that creates a PaymentTimelineResponse with neutral defaults: zero amounts and
 * counts, placeholder strings and no transactions.
 */
package com.soldevik.paymenttimeline.arch.remote

import java.math.BigDecimal

/**
 * Callers override only the fields a test checks. Passing null explicitly to the nullable
 * parameters exercises the missing-data paths.
 */
fun createPaymentTimelineResponse(
    paid: BigDecimal? = BigDecimal.ZERO,
    remaining: BigDecimal? = BigDecimal.ZERO,
    total: BigDecimal? = BigDecimal.ZERO,
    currency: String? = "currency",
    paidTransactions: Int? = 0,
    totalTransactions: Int? = 0,
    mode: String = "mode",
    transactions: List<PaymentTransactionResponse> = emptyList()
): PaymentTimelineResponse = PaymentTimelineResponse(
    paid = paid,
    remaining = remaining,
    total = total,
    currency = currency,
    paidTransactions = paidTransactions,
    totalTransactions = totalTransactions,
    mode = mode,
    transactions = transactions
)
