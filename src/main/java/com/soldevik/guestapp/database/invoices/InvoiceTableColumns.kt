/*
 * Column names of the invoice table, for use in query strings.
 */
package com.soldevik.guestapp.database.invoices

object InvoiceTableColumns {
  const val ID = "id"
  const val TRANSACTION_ID = "transactionId"
  const val RESERVATION_ID = "reservationId"
}
