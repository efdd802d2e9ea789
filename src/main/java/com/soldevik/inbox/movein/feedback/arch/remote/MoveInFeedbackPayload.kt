/*
 * Request body for submitting move-in feedback, serialized by Moshi; only comments may be null.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveInFeedbackPayload(

    @Json(name = "score") val score: Int,
    @Json(name = "comments") val comments: String?,
    @Json(name = "tags") val tags: List<String>
)
