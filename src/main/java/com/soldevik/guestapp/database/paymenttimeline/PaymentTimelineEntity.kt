/*
 * Defines the Room table that holds one payment summary row per reservation.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

const val PAYMENT_TIMELINE_TABLE = "PaymentTimeline"

/**
 * reservationId is the primary key, so REPLACE inserts overwrite that reservation's row.
 */
@Entity(tableName = PAYMENT_TIMELINE_TABLE)
data class PaymentTimelineEntity(
  @PrimaryKey
  val reservationId: String,
  val mode: String,
  val paid: BigDecimal?,
  val remaining: BigDecimal?,
  val total: BigDecimal?,
  val currency: String?,
  val paidTransactions: Int,
  val totalTransactions: Int,
)
