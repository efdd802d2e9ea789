/*
 * A feedback tag with its type, sort order, and the scores it is grouped under.
 */
package com.soldevik.inbox.movein.feedback.models

data class MoveInFeedbackTag(
    val type: MoveInFeedbackTagType,
    val order: Int,
    val scores: List<Int>
)
