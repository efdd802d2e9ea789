/*
 * A JSON model with the same four fields as OverallFeedbackSelectedCategoryPayload, where only
 * comments is nullable.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class OverallFeedbackSelectedCategoryResponse(
	@Json(name = "type") val type: String,
	@Json(name = "feedback") val feedback: String,
	@Json(name = "subcategories") val subcategories: Set<String>,
	@Json(name = "comments") val comments: String?
)
