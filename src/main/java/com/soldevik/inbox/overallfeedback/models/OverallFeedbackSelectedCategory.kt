/*
 * One chosen category: its feedback direction, a set of subcategory keys and optional comments.
 */
package com.soldevik.inbox.overallfeedback.models

data class OverallFeedbackSelectedCategory(
    val type: String,
    val feedback: OverallFeedbackType,
    val subcategories: Set<String>,
    val comments: String?,
)
