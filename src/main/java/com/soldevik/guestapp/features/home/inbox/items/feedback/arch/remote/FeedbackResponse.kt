/*
 * Holds feedback read from JSON: offered options, chosen option strings, optional free-text
 * comments and a required status.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.FeedbackStatus

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    val options: List<FeedbackOptionResponse>,
    val selectedOptions: List<String>,
    val comments: String?,
    val status: FeedbackStatus
)
