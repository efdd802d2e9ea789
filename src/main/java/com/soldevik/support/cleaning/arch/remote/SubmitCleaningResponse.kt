package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse

/**
 * Response to a submitted cleaning request, holding the created task.
 */
@JsonClass(generateAdapter = true)
data class SubmitCleaningResponse(
    @Json(name = "task") val task: SupportCaseTasksResponse
)
