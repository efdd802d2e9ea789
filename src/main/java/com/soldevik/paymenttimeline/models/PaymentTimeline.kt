/*
 * A reservation's payment timeline: its mode, an optional amount, and its paid and total
 * transaction counts.
 */
package com.soldevik.paymenttimeline.models

data class PaymentTimeline(
    val reservationId: String,
    val mode: PaymentTimelineMode,
    val amount: PaymentTimelineAmount?,
    val paidTransactions: Int,
    val totalTransactions: Int
)
