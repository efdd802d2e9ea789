/*
 * Builds PaymentTimelineEntity instances with placeholder values so callers set only the fields
 * they care about.
 */
package com.soldevik.guestapp.database.paymenttimeline

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * The defaults give zero amounts and counts; pass null explicitly to exercise the nullable
 * columns.
 */
internal fun createPaymentTimelineEntity(
  reservationId: String = "reservationId",
  mode: String = "mode",
  paid: BigDecimal? = ZERO,
  remaining: BigDecimal? = ZERO,
  total: BigDecimal? = ZERO,
  currency: String? = "currency",
  paidTransactions: Int = 0,
  totalTransactions: Int = 0,
) = PaymentTimelineEntity(
  reservationId = reservationId,
  mode = mode,
  paid = paid,
  remaining = remaining,
  total = total,
  currency = currency,
  paidTransactions = paidTransactions,
  totalTransactions = totalTransactions
)
