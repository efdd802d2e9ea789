/*
 * Holds one feedback category as decoded from JSON: a type, display titles, an order value, and
 * separate sets of positive and negative sub-categories.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverallFeedbackCategoryResponse(
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "positive") val positive: Set<OverallFeedbackSubCategoryResponse>,
    @Json(name = "negative") val negative: Set<OverallFeedbackSubCategoryResponse>,
    @Json(name = "order") val order: Int,
    @Json(name = "shortTitle") val shortTitle: String,
)
