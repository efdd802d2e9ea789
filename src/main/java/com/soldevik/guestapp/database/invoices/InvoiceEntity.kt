/*
 * Row model for the invoice table. Because transactionId is the primary key, each transaction
 * holds at most one invoice row.
 */
package com.soldevik.guestapp.database.invoices

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(tableName = INVOICE_TABLE_NAME)
data class InvoiceEntity(
  @PrimaryKey val transactionId: String,
  val reservationId: String,
  val id: String,
  val number: String,
  val url: String,
  val type: String,
  val createdAt: ZonedDateTime,
  val cancelled: Boolean
)

const val INVOICE_TABLE_NAME = "invoice"
