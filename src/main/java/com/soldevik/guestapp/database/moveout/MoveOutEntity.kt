/*
 * Defines the stored move-out row, keyed by reservationId so each reservation has at most one row.
 */
package com.soldevik.guestapp.database.moveout

import androidx.room.Entity
import com.soldevik.enums.MoveOutState

import org.threeten.bp.ZonedDateTime

@Entity(tableName = MOVE_OUT_TABLE_NAME, primaryKeys = ["reservationId"])
data class MoveOutEntity(
    val reservationId: String,
    val inboxItemId: Int?,
    val checkoutDate: ZonedDateTime,
    val state: MoveOutState,
)

/**
 * The entity and the DAO query both use this constant, so it sets the table name for both.
 */
const val MOVE_OUT_TABLE_NAME = "MoveOut"
