/*
 * Moshi-mapped shape of the categories payload, holding categories, selected categories and
 * questions as sets.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class OverallFeedbackCategoriesResponse(
    @Json(name = "categories") val categories: Set<OverallFeedbackCategoryResponse>,
    @Json(name = "selectedCategories") val selectedCategories: Set<OverallFeedbackSelectedCategoryResponse>,
    @Json(name = "questions") val questions: Set<OverallFeedbackQuestionResponse>
)
