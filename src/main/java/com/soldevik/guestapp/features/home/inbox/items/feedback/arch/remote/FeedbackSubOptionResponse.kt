/*
 * Holds a sub-option's name, id and CommentsType, all required when parsed from JSON.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType

@JsonClass(generateAdapter = true)
data class FeedbackSubOptionResponse(
    val name: String,
    val id: String,
    val commentsType: CommentsType
)
