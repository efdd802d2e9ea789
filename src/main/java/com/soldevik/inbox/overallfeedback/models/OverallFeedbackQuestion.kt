/*
 * Domain form of one feedback question, with its type as an enum.
 */
package com.soldevik.inbox.overallfeedback.models

data class OverallFeedbackQuestion(
    val type: OverallFeedbackQuestionType,
    val order: Int,
    val comments: String?,
    val title: String
)
