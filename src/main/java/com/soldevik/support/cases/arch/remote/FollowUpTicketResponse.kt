/*
 * Response body for a follow-up ticket. ticketId may be null or absent, but messages must be
 * present.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowUpTicketResponse(
    @Json(name = "ticketId")
    val ticketId: String?,
    @Json(name = "messages")
    val messages: List<SupportCaseMessageResponse>
)
