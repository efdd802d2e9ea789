/*
 * Builds a MoveOutResponse with a default for every field, so a caller passes only the values it
 * cares about.
 */
package com.soldevik.guestapp.features.myplace.moveinoutdates.remote

import com.soldevik.enums.MoveOutState
import com.soldevik.inbox.arch.remote.InboxItemResponse
import com.soldevik.inbox.arch.remote.createInboxItemResponse
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The fixed check-out date in UTC keeps results independent of the clock and the device time zone.
 */
fun createMoveOutResponse(
        state: MoveOutState = MoveOutState.ENABLED,
        inboxItem: InboxItemResponse? = createInboxItemResponse(),
        checkOutDate: ZonedDateTime = ZonedDateTime.of(1989, 1, 23, 0, 0, 0, 0, ZoneId.of("UTC"))
): MoveOutResponse = MoveOutResponse(
        state = state,
        inboxItem = inboxItem,
        checkOutDate = checkOutDate
)
