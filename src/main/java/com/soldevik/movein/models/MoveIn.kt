/*
 * Holds a reservation's move-in data for the app: the allowed date window, the chosen start and
 * optional end, state, arrangement and self check-in flag.
 */
package com.soldevik.movein.models

import com.soldevik.enums.CheckInState

import org.threeten.bp.ZonedDateTime

data class MoveIn(
    val reservationId: String,
    val minDate: ZonedDateTime,
    val maxDate: ZonedDateTime,
    val selectedDateStart: ZonedDateTime,
    val selectedDateEnd: ZonedDateTime?,
    val state: CheckInState,
    val assignedUser: AssignedUser?,
    val selectedArrangement: Arrangement,
    val isSelfCheckIn: Boolean
)
