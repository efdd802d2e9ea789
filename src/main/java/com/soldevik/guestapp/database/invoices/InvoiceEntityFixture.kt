/*
 * Builds an InvoiceEntity with every field defaulted, so a caller overrides only the fields it
 * needs. Each string default is the field's own name, and createdAt is a fixed UTC midnight.
 */
package com.soldevik.guestapp.database.invoices

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun createInvoiceEntity(
  transactionId: String = "transactionId",
  reservationId: String = "reservationId",
  id: String = "id",
  number: String = "number",
  url: String = "url",
  type: String = "type",
  createdAt: ZonedDateTime = ZonedDateTime.of(
    1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")
  ),
  cancelled: Boolean = false
) = InvoiceEntity(
  transactionId = transactionId,
  reservationId = reservationId,
  id = id,
  number = number,
  url = url,
  type = type,
  createdAt = createdAt,
  cancelled = cancelled
)
