/*
 * Holds the two column names that together form the breakdown table's primary key.
 */
package com.soldevik.guestapp.database.paymenttimeline

object PaymentTimelineTransactionBreakdownTableColumns {
	const val PAYMENT_TIMELINE_TRANSACTION_ID: String = "paymentTimelineId"
	const val CHARGE_ID: String = "chargeId"
}
