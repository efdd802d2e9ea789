/*
 * Immutable value holding one item's feedback: a nullable score, a redirect threshold and options,
 * a status and category data.
 */
package com.soldevik.inbox.overallfeedback.models

import com.soldevik.promotion.models.PromoteOption

data class OverallFeedback(
    val itemId: Int,
    val score: Int?,
    val minScoreAllowRedirect: Int,
    val redirects: Set<PromoteOption>,
    val status: OverallFeedbackStatus,
    val overall: OverallFeedbackCategories
)
