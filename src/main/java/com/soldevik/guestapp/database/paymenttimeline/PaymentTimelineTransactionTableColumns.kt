/*
 * Holds column names of the payment timeline transaction table for queries.
 */
package com.soldevik.guestapp.database.paymenttimeline

internal object PaymentTimelineTransactionTableColumns {
    const val ID = "id"
    const val RESERVATION_ID = "reservationId"
}
