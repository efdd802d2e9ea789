/*
 * Maps raw feedback strings case-insensitively, e.g. "Positive" to POSITIVE. Null or unknown
 * strings give UNDEFINED.
 */
package com.soldevik.inbox.overallfeedback.models

object OverallFeedbackTypeMapper {
    fun fromValue(value: String?): OverallFeedbackType =
        OverallFeedbackType.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: OverallFeedbackType.UNDEFINED
}
