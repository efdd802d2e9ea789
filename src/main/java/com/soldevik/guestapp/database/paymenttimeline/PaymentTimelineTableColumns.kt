/*
 * Holds the reservation id column name used in the DAO's queries.
 */
package com.soldevik.guestapp.database.paymenttimeline

internal object PaymentTimelineTableColumns {
  const val RESERVATION_ID = "reservationId"
}
