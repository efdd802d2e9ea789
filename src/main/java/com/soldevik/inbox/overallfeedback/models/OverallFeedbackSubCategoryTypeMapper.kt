/*
 * Resolves a subcategory key case-insensitively, e.g. "Quiet" to QUIET. Null or unknown keys give
 * UNDEFINED.
 */
package com.soldevik.inbox.overallfeedback.models

object OverallFeedbackSubCategoryTypeMapper {
    fun fromValue(value: String?): OverallFeedbackSubCategoryType =
        OverallFeedbackSubCategoryType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: OverallFeedbackSubCategoryType.UNDEFINED
}
