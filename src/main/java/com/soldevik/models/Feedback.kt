/*
 * Feedback for one item: the offered options, the chosen option strings, optional comment text and
 * a status.
 */
package com.soldevik.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.FeedbackStatus

@JsonClass(generateAdapter = true)
data class Feedback(
    val itemId: Int,
    val options: List<FeedbackOption>,
    val selectedOptions: List<String>,
    val comments: String?,
    val status: FeedbackStatus
)
