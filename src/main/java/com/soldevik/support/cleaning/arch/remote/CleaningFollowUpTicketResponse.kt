/*
 * Carries one follow-up entry: an optional ticket id and a required integer order, each read from
 * the JSON key of the same name.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningFollowUpTicketResponse(
  @Json(name = "followUpTicketId") val followUpTicketId: String?,
  @Json(name = "order") val order: Int
)
