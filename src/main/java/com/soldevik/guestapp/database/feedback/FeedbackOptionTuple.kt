/*
 * Describes one feedback option with its name, id, comment type, selection mode and nested
 * sub-options, which Moshi serializes through a dedicated JSON adapter.
 */
package com.soldevik.guestapp.database.feedback

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

@JsonClass(generateAdapter = true)
data class FeedbackOptionTuple(
    val name: String,
    val id: String,
    val commentsType: CommentsType,
    val multiSelection: MultiSelectionType,
    val subOptions: List<FeedbackSubOptionTuple>,
)
