/*
 * Describes one sub-option nested in a FeedbackOptionTuple, serialized as JSON through Moshi.
 */
package com.soldevik.guestapp.database.feedback

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType

@JsonClass(generateAdapter = true)
data class FeedbackSubOptionTuple(
    val name: String,
    val id: String,
    val commentsType: CommentsType,
)
