/*
 * One selectable feedback choice, with its comment mode, its multi-selection mode and nested
 * sub-options, mapped from JSON by Moshi.
 */
package com.soldevik.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

@JsonClass(generateAdapter = true)
data class FeedbackOption(
    val name: String,
    val id: String,
    val commentsType: CommentsType,
    val multiSelection: MultiSelectionType,
    val subOptions: List<FeedbackSubOption>
)
