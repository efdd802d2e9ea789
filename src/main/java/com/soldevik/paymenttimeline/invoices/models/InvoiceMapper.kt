/*
 * Turns a remote invoice response into a database entity, and an entity into the Invoice model;
 * transaction and reservation ids come from the caller, not the response.
 */
package com.soldevik.paymenttimeline.invoices.models

import com.soldevik.guestapp.database.invoices.InvoiceEntity
import com.soldevik.paymenttimeline.invoices.arch.remote.InvoiceResponse

class InvoiceMapper {

    /**
     * Every response field is copied as-is, type included, so no validation happens before
     * storage.
     */
    fun toInvoiceEntity(transactionId: String, reservationId: String, invoiceResponse: InvoiceResponse) =
        InvoiceEntity(
            transactionId = transactionId,
            reservationId = reservationId,
            id = invoiceResponse.id,
            number = invoiceResponse.number,
            url = invoiceResponse.url,
            type = invoiceResponse.type,
            createdAt = invoiceResponse.createdAt,
            cancelled = invoiceResponse.cancelled,
        )

    /**
     * The stored type is parsed case-insensitively, so an unrecognized value reads back as
     * UNDEFINED instead of failing.
     */
    fun toInvoice(invoiceEntity: InvoiceEntity) = Invoice(
        transactionId = invoiceEntity.transactionId,
        reservationId = invoiceEntity.reservationId,
        id = invoiceEntity.id,
        number = invoiceEntity.number,
        url = invoiceEntity.url,
        type = InvoiceTypeMapper.fromValue(invoiceEntity.type),
        createdAt = invoiceEntity.createdAt,
        cancelled = invoiceEntity.cancelled,
    )
}
