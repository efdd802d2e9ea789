/*
 * Room table of move-in details, one row per reservation keyed by reservationId, holding the
 * allowed and selected date ranges, state, optional assigned user, chosen arrangement and the self
 * check-in flag.
 */
package com.soldevik.guestapp.database.movein

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

const val MOVE_IN_TABLE_NAME = "MoveIn"

@Entity(tableName = MOVE_IN_TABLE_NAME)
data class MoveInEntity(
    @PrimaryKey
    val reservationId: String,
    val minDate: ZonedDateTime,
    val maxDate: ZonedDateTime,
    val selectedDateStart: ZonedDateTime,
    val selectedDateEnd: ZonedDateTime?,
    val state: String,
    val assignedUser: AssignedUserEntity?,
    val selectedArrangement: ArrangementEntity,
    val isSelfCheckIn: Boolean
)
