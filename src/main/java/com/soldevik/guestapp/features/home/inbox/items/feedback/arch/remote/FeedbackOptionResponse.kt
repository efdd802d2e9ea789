/*
 * Response model for one feedback option: its name and id, how comments and multi-selection apply,
 * and its nested sub-options.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

@JsonClass(generateAdapter = true)
data class FeedbackOptionResponse(
    val name: String,
    val id: String,
    val commentsType: CommentsType,
    val multiSelection: MultiSelectionType,
    val subOptions: List<FeedbackSubOptionResponse>
)
