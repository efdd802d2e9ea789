/*
 * Builds an Invoice with a fixed value for every field, so a caller overrides only what matters to
 * it.
 */
package com.soldevik.paymenttimeline.invoices.models

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Type defaults to UNDEFINED and createdAt to midnight UTC on a fixed date, so results never
 * depend on the clock.
 */
fun createInvoice(
    transactionId: String = "transactionId",
    reservationId: String = "reservationId",
    id: String = "id",
    number: String = "number",
    url: String = "url",
    type: InvoiceType = InvoiceType.UNDEFINED,
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    cancelled: Boolean = false,
) = Invoice(
    transactionId = transactionId,
    reservationId = reservationId,
    id = id,
    number = number,
    url = url,
    type = type,
    createdAt = createdAt,
    cancelled = cancelled,
)
