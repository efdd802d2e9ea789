/*
 * Domain model of one scheduled transaction, with a check for several installments.
 */
package com.soldevik.paymenttimeline.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import java.math.BigDecimal

data class PaymentTimelineTransaction(
    val paymentTimelineId: String,
    val id: String,
    val dueDate: LocalDate,
    val statusUpdatedAt: ZonedDateTime?,
    val status: PaymentStatus,
    val processingFeeAmount: BigDecimal?,
    val order: Int,
    val currency: String,
    val amount: BigDecimal,
    val paymentMethod: PaymentMethodType?,
    val type: PaymentType,
)

/**
 * This is true only when two or more entries have type PAYMENT, and other types are ignored. For
 * example, three entries with one PAYMENT among them give false.
 */
internal fun List<PaymentTimelineTransaction>.hasMultipleInstallments() =
    filter {
        it.type == PaymentType.PAYMENT
    }.size > 1
