/*
 * A subcategory option whose type string is mapped to a known type, with shortTitle as fallback
 * text.
 */
package com.soldevik.inbox.overallfeedback.models

data class OverallFeedbackSubCategory(
    val type: String,
    val order: Int,
    val shortTitle: String
)
