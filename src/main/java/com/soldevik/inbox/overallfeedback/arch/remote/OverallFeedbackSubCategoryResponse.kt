/*
 * Holds one subcategory's type, display order and short title, each read from the JSON key of the
 * same name.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverallFeedbackSubCategoryResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "order")
    val order: Int,
    @Json(name = "shortTitle")
    val shortTitle: String,
)
