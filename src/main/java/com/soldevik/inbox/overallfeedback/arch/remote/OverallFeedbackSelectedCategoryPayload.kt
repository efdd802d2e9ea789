/*
 * Holds one chosen feedback category as JSON: type, feedback, a set of subcategories and optional
 * comments.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class OverallFeedbackSelectedCategoryPayload(
	@Json(name = "type") val type: String,
	@Json(name = "feedback") val feedback: String,
	@Json(name = "subcategories") val subcategories: Set<String>,
	@Json(name = "comments") val comments: String?
)
