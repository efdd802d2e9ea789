/*
 * Holds one move-out record: its reservation, an optional inbox item, the checkout date and the
 * state.
 */
package com.soldevik.myplace.moveout.models

import com.soldevik.enums.MoveOutState
import org.threeten.bp.ZonedDateTime

data class MoveOut(
    val reservationId: String,
    val inboxItemId: Int?,
    val checkoutDate: ZonedDateTime,
    val state: MoveOutState
)
