/*
 * Test fixture that builds an InvoiceResponse with placeholder defaults, so a test overrides only
 * the fields it checks.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun createInvoiceResponse(
    id: String = "id",
    number: String = "number",
    url: String = "url",
    type: String = "type",
    createdAt: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    cancelled: Boolean = false,
) = InvoiceResponse(
    id,
    number,
    url,
    type,
    createdAt,
    cancelled,
)
