/*
 * Builders with default arguments for payment timeline models, so callers override only the fields
 * they need.
 */
@file:JvmName("PaymentTimelineFixtureKt")

package com.soldevik.paymenttimeline.models

import java.math.BigDecimal

/**
 * The defaults give a DISABLED timeline with zero transactions and a zero-valued amount; pass
 * amount = null to get a timeline without an amount.
 */
fun createPaymentTimeline(
    reservationId: String = "reservationId",
    mode: PaymentTimelineMode = PaymentTimelineMode.DISABLED,
    amount: PaymentTimelineAmount? = createPaymentTimelineAmount(),
    paidTransactions: Int = 0,
    totalTransactions: Int = 0
): PaymentTimeline =
    PaymentTimeline(
        reservationId = reservationId,
        mode = mode,
        amount = amount,
        paidTransactions = paidTransactions,
        totalTransactions = totalTransactions
    )

/**
 * All three money figures default to zero.
 */
fun createPaymentTimelineAmount(
    paid: BigDecimal = BigDecimal.ZERO,
    remaining: BigDecimal = BigDecimal.ZERO,
    total: BigDecimal = BigDecimal.ZERO,
    currency: String = "currency"
): PaymentTimelineAmount =
    PaymentTimelineAmount(
        paid = paid,
        remaining = remaining,
        total = total,
        currency = currency
    )
