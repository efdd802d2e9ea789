/*
 * Holds the reply to creating a follow-up ticket; text is required, while ticketId and commentId
 * may be null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCleaningFollowUpTicketResponse(
        @Json(name = "ticketId") val ticketId: String?,
        @Json(name = "text") val text: String,
        @Json(name = "commentId") val commentId: String?
)
