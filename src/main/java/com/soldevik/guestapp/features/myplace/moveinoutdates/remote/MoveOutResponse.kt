/*
 * Holds a move-out response: its state, an optional inbox item and the check-out date.
 */
package com.soldevik.guestapp.features.myplace.moveinoutdates.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.MoveOutState
import com.soldevik.inbox.arch.remote.InboxItemResponse
import org.threeten.bp.ZonedDateTime

/**
 * Only inboxItem is nullable, so only it may be null or absent in JSON.
 */
@JsonClass(generateAdapter = true)
data class MoveOutResponse(val state: MoveOutState,
                           val inboxItem: InboxItemResponse?,
                           val checkOutDate: ZonedDateTime)
