/*
 * Wire model of one agent; only photoUrl may be absent or null in JSON.
 */
package com.soldevik.cxagent.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CXAgentResponse(
    val reservationId: String,
    val name: String,
    val phone: String,
    val photoUrl: String?,
    val workingHours: WorkingHoursResponse
)
