/*
 * Value for a selected category: its type, feedback text, subcategory set and optional comments.
 */
package com.soldevik.inbox.overallfeedback.arch.local

data class OverallFeedbackSelectedCategoryEntity(
    val type: String,
    val feedback: String,
    val subcategories: Set<String>,
    val comments: String?
)
