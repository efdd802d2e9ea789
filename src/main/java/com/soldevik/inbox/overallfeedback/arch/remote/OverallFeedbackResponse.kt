/*
 * Models the overall-feedback JSON object: an optional score, a required minScoreAllowRedirect, a
 * set of redirects, a status string and an overall categories object.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

/**
 * Score is the only nullable field, so the other four keys must be present and non-null for
 * reading to succeed.
 */
@JsonClass(generateAdapter=true)
data class OverallFeedbackResponse(
	@Json(name = "score") val score: Int?,
	@Json(name = "minScoreAllowRedirect") val minScoreAllowRedirect: Int,
	@Json(name = "redirects") val redirects: Set<PromoteOptionResponse>,
	@Json(name = "status") val status: String,
	@Json(name = "overall") val overall: OverallFeedbackCategoriesResponse
)
