/*
 * Plain value for one feedback question: its type, display order, title and optional comments.
 */
package com.soldevik.inbox.overallfeedback.arch.local

data class OverallFeedbackQuestionEntity(
    val type: String,
    val order: Int,
    val comments: String?,
    val title: String
)
