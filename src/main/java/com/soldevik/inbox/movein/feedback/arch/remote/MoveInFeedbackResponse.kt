/*
 * Move-in feedback state read from the server, parsed by a Moshi-generated adapter. Only score and
 * comments are nullable, so the other fields must be present and non-null in the JSON. tags holds
 * tag objects, while selectedTags holds plain strings.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

@JsonClass(generateAdapter = true)
data class MoveInFeedbackResponse(

    @Json(name = "score") val score: Int?,
    @Json(name = "comments") val comments: String?,
    @Json(name = "maxScoreCommentsRequired") val maxScoreCommentsRequired: Int,
    @Json(name = "minScoreAllowRedirect") val minScoreAllowRedirect: Int,
    @Json(name = "redirects") val redirects: List<PromoteOptionResponse>,
    @Json(name = "status") val status: String,
    @Json(name = "tags") val tags: List<MoveInFeedbackTagResponse>,
    @Json(name = "selectedTags") val selectedTags: List<String>
)
