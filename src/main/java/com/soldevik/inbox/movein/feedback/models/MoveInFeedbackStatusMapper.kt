/*
 * Matches a status string case-insensitively, so "PROVIDED" gives PROVIDED; null or unmatched text
 * gives UNDEFINED.
 */
package com.soldevik.inbox.movein.feedback.models

/**
 * [MoveInFeedbackStatus] mapper.
 */
object MoveInFeedbackStatusMapper {
    fun fromValue(value: String?) = MoveInFeedbackStatus.values()
        .firstOrNull { it.value.equals(value, ignoreCase = true) }
        ?: MoveInFeedbackStatus.UNDEFINED
}
