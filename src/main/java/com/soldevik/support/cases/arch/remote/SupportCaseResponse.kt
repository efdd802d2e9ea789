/*
 * Moshi JSON model of a support case with its status, comment, states, follow-up ticket and tasks.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * states and tasks are non-null lists, unlike ticketId, cxComment, currentState and
 * followUpTicket, which may be absent.
 */
@JsonClass(generateAdapter = true)
data class SupportCaseResponse(
	@Json(name = "id") val id: String,
	@Json(name = "title") val title: String,
	@Json(name = "reservationId") val reservationId: String,
	@Json(name = "ticketId") val ticketId: String?,
	@Json(name = "status") val status: String,
	@Json(name = "cxComment") val cxComment: SupportCaseMessageResponse?,
	@Json(name = "currentState") val currentState: SupportCaseStateResponse?,
	@Json(name = "states") val states: List<SupportCaseStateResponse>,
	@Json(name = "followUpTicket") val followUpTicket: FollowUpTicketResponse?,
	@Json(name = "tasks") val tasks: List<SupportCaseTasksResponse>
)
