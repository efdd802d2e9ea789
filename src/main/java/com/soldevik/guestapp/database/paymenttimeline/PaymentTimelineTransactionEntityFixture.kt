/*
 * Builds a PaymentTimelineTransactionEntity with fixed default values, so callers pass only the
 * fields that matter to them. Every argument is handed to the entity constructor by position.
 */
package com.soldevik.guestapp.database.paymenttimeline

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun createPaymentTimelineTransactionEntity(
    reservationId: String = "reservationId",
    id: String = "id",
    dueDate: LocalDate = LocalDate.of(1989, 1, 23),
    statusUpdatedAt: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    status: String = "status",
    processingFeeAmount: BigDecimal? = BigDecimal.ZERO,
    order: Int = 0,
    currency: String = "currency",
    amount: BigDecimal = BigDecimal.ZERO,
    paymentMethod: String? = "paymentMethod",
    type: String = "type"
) : PaymentTimelineTransactionEntity {
    // Arguments are passed by position, so reordering the entity's parameters would silently swap
    // same-typed fields such as reservationId and id.
    return PaymentTimelineTransactionEntity(
        reservationId,
        id,
        dueDate,
        statusUpdatedAt,
        status,
        processingFeeAmount,
        order,
        currency,
        amount,
        paymentMethod,
        type
    )
}
