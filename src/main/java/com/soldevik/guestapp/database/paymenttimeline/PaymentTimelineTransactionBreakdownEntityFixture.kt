/*
 * Builds a breakdown entity where every field has a placeholder default, so a caller names only
 * the fields it needs; by default amount is BigDecimal.ZERO and order is 0.
 */
package com.soldevik.guestapp.database.paymenttimeline

import java.math.BigDecimal

internal fun createPaymentTimelineTransactionBreakdownEntity(
	paymentTimelineTransactionId: String = "paymentTimelineTransactionId",
	chargeId: String = "chargeId",
	amount: BigDecimal = BigDecimal.ZERO,
	order: Int = 0,
	currency: String = "currency",
	title: String = "title",
) = PaymentTimelineTransactionBreakdownEntity(
	paymentTimelineTransactionId = paymentTimelineTransactionId,
	chargeId = chargeId,
	amount = amount,
	order = order,
	currency = currency,
	title = title,
)
