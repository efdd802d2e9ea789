/*
 * Paid, remaining and total money figures that share one currency string.
 */
package com.soldevik.paymenttimeline.models

import java.math.BigDecimal

data class PaymentTimelineAmount(
    val paid: BigDecimal,
    val remaining: BigDecimal,
    val total: BigDecimal,
    val currency: String
)
