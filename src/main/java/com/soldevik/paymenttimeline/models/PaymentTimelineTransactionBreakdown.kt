/*
 * Domain model of one breakdown line, linked to its transaction by id.
 */
package com.soldevik.paymenttimeline.models

import java.math.BigDecimal

data class PaymentTimelineTransactionBreakdown(
    val paymentTimelineTransactionId: String,
    val chargeId: String,
    val amount: BigDecimal,
    val order: Int,
    val currency: String,
    val title: String,
)
