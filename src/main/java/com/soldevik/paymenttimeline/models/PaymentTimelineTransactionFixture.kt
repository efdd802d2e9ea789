/*
 * Builds a PaymentTimelineTransaction with every constructor argument defaulted, so callers
 * override only the fields they need.
 */
package com.soldevik.paymenttimeline.models

import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Defaults are UNDEFINED enums, zero amounts and order, and a midnight UTC timestamp on the same
 * day as dueDate. Nullable fields default to non-null values, so pass null explicitly to get
 * missing data.
 */
internal fun createPaymentTimelineTransaction(
    paymentTimelineId: String = "paymentTimelineId",
    id: String = "id",
    dueDate: LocalDate = LocalDate.of(1989, 1, 23),
    statusUpdatedAt: ZonedDateTime? = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    status: PaymentStatus = PaymentStatus.UNDEFINED,
    processingFeeAmount: BigDecimal? = BigDecimal.ZERO,
    order: Int = 0,
    currency: String = "currency",
    amount: BigDecimal = BigDecimal.ZERO,
    paymentMethod: PaymentMethodType? = PaymentMethodType.UNDEFINED,
    type: PaymentType = PaymentType.UNDEFINED,
) = PaymentTimelineTransaction(
    paymentTimelineId = paymentTimelineId,
    id = id,
    dueDate = dueDate,
    statusUpdatedAt = statusUpdatedAt,
    status = status,
    processingFeeAmount = processingFeeAmount,
    order = order,
    currency = currency,
    amount = amount,
    paymentMethod = paymentMethod,
    type = type,
)
