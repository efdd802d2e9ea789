/*
 * Defines the Room row for one charge within a payment-timeline transaction, keyed by transaction
 * id and charge id together, so one charge id may appear under several transactions. The
 * transaction id property is stored in a column named paymentTimelineId, and amount goes through
 * BigDecimalConverter as text.
 */
package com.soldevik.guestapp.database.paymenttimeline

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownTableColumns.CHARGE_ID
import com.soldevik.guestapp.database.paymenttimeline.PaymentTimelineTransactionBreakdownTableColumns.PAYMENT_TIMELINE_TRANSACTION_ID
import java.math.BigDecimal

const val PAYMENT_TIMELINE_TRANSACTION_BREAKDOWN_TABLE_NAME = "PaymentTimelineTransactionBreakdown"

@Entity(
	tableName = PAYMENT_TIMELINE_TRANSACTION_BREAKDOWN_TABLE_NAME,
	primaryKeys = [PAYMENT_TIMELINE_TRANSACTION_ID, CHARGE_ID],
)
data class PaymentTimelineTransactionBreakdownEntity(
	@ColumnInfo(name = PAYMENT_TIMELINE_TRANSACTION_ID)
	val paymentTimelineTransactionId: String,
	@ColumnInfo(name = CHARGE_ID)
	val chargeId: String,
	val amount: BigDecimal,
	val order: Int,
	val currency: String,
	val title: String,
)
