/*
 * Turns a raw status string into OverallFeedbackStatus case-insensitively. Null or unrecognised
 * input, such as "done", gives UNDEFINED.
 */
package com.soldevik.inbox.overallfeedback.models

object OverallFeedbackStatusMapper {
    fun fromValue(value: String?): OverallFeedbackStatus =
        OverallFeedbackStatus.values().firstOrNull {
            it.value.equals(value, ignoreCase = true)
        } ?: OverallFeedbackStatus.UNDEFINED
}
