/*
 * Request body for posting feedback: chosen option strings and an optional comment.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackApiParams(
    val selectedOptions: List<String>,
    val comments: String?
)
