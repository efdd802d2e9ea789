/*
 * Value for one subcategory: its type, sort order and short title.
 */
package com.soldevik.inbox.overallfeedback.arch.local

data class OverallFeedbackSubCategoryEntity(
    val type: String,
    val order: Int,
    val shortTitle: String
)
