/*
 * Wraps a reservation's check-in time, stored flattened as the checkIn_date column.
 */
package com.soldevik.guestapp.database.reservation

import org.threeten.bp.ZonedDateTime

data class CheckInEntity(
    val date: ZonedDateTime,
)
