/*
 * Builds a PaymentTransactionResponse with a default for every field, so a caller names only what
 * matters, for example createPaymentTransactionResponse(amount = BigDecimal.TEN, order = 2).
 */
package com.soldevik.paymenttimeline.arch.remote

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * String fields default to their own names, the monetary amounts to zero and breakdown to an empty
 * list. statusUpdatedAt defaults to UTC midnight of the same day as dueDate.
 */
fun createPaymentTransactionResponse(
        id: String = "id",
        dueDate: LocalDate = LocalDate.of(1989, 1, 23),
        statusUpdatedAt: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
        status: String = "status",
        processingFeeAmount: BigDecimal? = BigDecimal.ZERO,
        order: Int = 0,
        currency: String = "currency",
        amount: BigDecimal = BigDecimal.ZERO,
        paymentMethod: String? = "paymentMethod",
        type: String = "type",
        breakdown: List<PaymentTransactionBreakdownResponse> = emptyList()
): PaymentTransactionResponse {
    // Arguments go in by position, so they must follow the constructor's order; several are
    // Strings, so swapping two of them would still compile.
    return PaymentTransactionResponse(
            id,
            dueDate,
            statusUpdatedAt,
            status,
            processingFeeAmount,
            order,
            currency,
            amount,
            paymentMethod,
            type,
            breakdown
    )
}
