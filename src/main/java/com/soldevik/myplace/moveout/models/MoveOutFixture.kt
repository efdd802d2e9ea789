/*
 * Builds a MoveOut with fixed defaults, so callers override only the fields they care about.
 */
package com.soldevik.myplace.moveout.models

import com.soldevik.enums.MoveOutState
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The default checkout is midnight UTC, and inboxItemId defaults to 0 rather than null.
 */
fun createMoveOut(
    reservationId: String = "reservationId",
    inboxItemId: Int? = 0,
    checkoutDate: ZonedDateTime = ZonedDateTime.of(
        1989, 1, 23,
        0, 0, 0, 0, ZoneId.of("UTC")
    ),
    state: MoveOutState = MoveOutState.ENABLED
) = MoveOut(
    reservationId = reservationId,
    inboxItemId = inboxItemId,
    checkoutDate = checkoutDate,
    state = state
)
