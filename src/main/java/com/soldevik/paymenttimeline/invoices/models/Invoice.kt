/*
 * Immutable invoice record tied to a transaction and reservation, with its type, creation time and
 * cancellation flag.
 */
package com.soldevik.paymenttimeline.invoices.models

import org.threeten.bp.ZonedDateTime

data class Invoice(
    val transactionId: String,
    val reservationId: String,
    val id: String,
    val number: String,
    val url: String,
    val type: InvoiceType,
    val createdAt: ZonedDateTime,
    val cancelled: Boolean,
)
