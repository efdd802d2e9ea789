/*
 * Describes one category by its raw type key, fallback titles, positive and negative subcategories
 * and an order value.
 */
package com.soldevik.inbox.overallfeedback.models

data class OverallFeedbackCategory(
    val type: String,
    val title: String,
    val positive: Set<OverallFeedbackSubCategory>,
    val negative: Set<OverallFeedbackSubCategory>,
    val order: Int,
    val shortTitle: String
)
