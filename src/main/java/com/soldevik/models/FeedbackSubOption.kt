/*
 * A plain value type for one nested feedback choice, mapped by FeedbackSubOptionJsonAdapter.
 */
package com.soldevik.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType

@JsonClass(generateAdapter = true)
data class FeedbackSubOption(
    val name: String,
    val id: String,
    val commentsType: CommentsType
)
