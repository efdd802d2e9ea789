/*
 * Carries a submitted feedback score together with the chosen categories and answered questions,
 * each as a set, for Moshi serialisation.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverallFeedbackPayload(
    @Json(name = "score") val score: Int,
    @Json(name = "categories") val categories: Set<OverallFeedbackSelectedCategoryPayload>,
    @Json(name = "questions") val questions: Set<OverallFeedbackQuestionPayload>
)
