/*
 * Holds one question answer as JSON: type must be present, while comments may be null or absent.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverallFeedbackQuestionPayload(
    @Json(name = "type") val type: String,
    @Json(name = "comments")  val comments: String?,
)
