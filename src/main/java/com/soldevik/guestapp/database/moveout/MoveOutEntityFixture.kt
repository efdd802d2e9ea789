/*
 * Builds a MoveOutEntity for tests, with every field defaulted so a test only passes the values it
 * checks.
 */
package com.soldevik.guestapp.database.moveout

import androidx.annotation.VisibleForTesting
import com.soldevik.enums.MoveOutState

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * inboxItemId defaults to 0 rather than null, so a test of the null case must pass null
 * explicitly.
 */
@VisibleForTesting
fun createMoveOutEntity(
    reservationId: String = "reservationId",
    inboxItemId: Int? = 0,
    checkoutDate: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC")),
    state: MoveOutState = MoveOutState.ENABLED,
) = MoveOutEntity(
    reservationId = reservationId,
    inboxItemId = inboxItemId,
    checkoutDate = checkoutDate,
    state = state,
)
