package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

const val PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME = "PaymentTimelineTransaction"

/**
 * The primary key is composite, so one transaction id may appear once per reservation. Inserting
 * an existing (id, reservationId) pair is a conflict.
 */
@Entity(
    tableName = PAYMENT_TIMELINE_TRANSACTION_TABLE_NAME,
    primaryKeys = [
        PaymentTimelineTransactionTableColumns.ID,
        PaymentTimelineTransactionTableColumns.RESERVATION_ID,
    ],
)
/**
 * Room cannot store LocalDate, ZonedDateTime or BigDecimal directly, so the database needs type
 * converters for them. "order" is an SQL keyword and must be quoted in hand-written queries.
 */
data class PaymentTimelineTransactionEntity(
    @ColumnInfo(name = PaymentTimelineTransactionTableColumns.RESERVATION_ID)
    val reservationId: String,
    @ColumnInfo(name = PaymentTimelineTransactionTableColumns.ID)
    val id: String,
    @ColumnInfo("dueDate")
    val dueDate: LocalDate,
    @ColumnInfo("statusUpdatedAt")
    val statusUpdatedAt: ZonedDateTime?,
    @ColumnInfo("status")
    val status: String,
    @ColumnInfo("processingFeeAmount")
    val processingFeeAmount: BigDecimal?,
    @ColumnInfo("order")
    val order: Int,
    @ColumnInfo("currency")
    val currency: String,
    @ColumnInfo("amount")
    val amount: BigDecimal,
    @ColumnInfo("paymentMethod")
    val paymentMethod: String?,
    @ColumnInfo("type")
    val type: String,
)
