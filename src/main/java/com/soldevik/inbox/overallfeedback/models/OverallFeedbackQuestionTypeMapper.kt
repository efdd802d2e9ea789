/*
 * Resolves a stored string to a question type, ignoring case.
 */
package com.soldevik.inbox.overallfeedback.models

object OverallFeedbackQuestionTypeMapper {
    /**
     * Null or unmatched input yields UNDEFINED.
     */
    fun fromValue(value: String?) =
        OverallFeedbackQuestionType.values()
            .find { command -> command.value.equals(value, true) } ?: OverallFeedbackQuestionType.UNDEFINED
}
