/*
 * Defines the row shape of the PaymentTimelineTransaction table: each row is keyed by id and
 * carries a reservationId, which the DAO uses to select all rows of one reservation.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.math.BigDecimal

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * The DAO's SQL spells this same name as literal text, so renaming the constant alone would leave
 * those queries on the old table.
 */
const val PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME = "PaymentTimelineTransaction"

@Entity(tableName = PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME)
data class PaymentTimelineTransactionEntity(
    val reservationId: String,
    @PrimaryKey
    val id: String,
    val dueDate: LocalDate,
    val statusUpdatedAt: ZonedDateTime?,
    val status: String,
    val processingFeeAmount: BigDecimal?,
    val order: Int,
    val currency: String,
    val amount: BigDecimal,
    val paymentMethod: String?,
    val type: String,
)
