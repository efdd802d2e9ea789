/*
 * Wraps a reservation's check-out time, stored flattened as the checkOut_date column.
 */
package com.soldevik.guestapp.database.reservation

import org.threeten.bp.ZonedDateTime

data class CheckOutEntity(
    val date: ZonedDateTime,
)
