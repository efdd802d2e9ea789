/*
 * Holds the cleaning tasks together with follow-up tickets grouped under string keys. Both fields
 * must be present in the JSON.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse

@JsonClass(generateAdapter = true)
data class CleaningTasksResponse(
    @Json(name = "tasks") val tasks: List<SupportCaseTasksResponse>,
    @Json(name = "tickets") val tickets: Map<String, List<CleaningFollowUpTicketResponse>>
)
