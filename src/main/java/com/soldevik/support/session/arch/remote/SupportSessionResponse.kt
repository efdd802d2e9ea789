/*
 * Models a support session as the server returns it. Every field, including the nested
 * currentState and transitions, must be present and non-null except ticketId, which may be null or
 * absent.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportSessionResponse(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "status") val status: String,
  @Json(name = "ticketId") val ticketId: String?,
  @Json(name = "currentState") val currentState: CurrentStateResponse,
  @Json(name = "transitions") val transitions: List<TransitionResponse>
)
