/*
 * One item's in-progress rating (chosen index, selected tag strings, whether comments are
 * required), serialised through Moshi.
 */
package com.soldevik.inbox.movein.feedback.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingRating(
    val itemId: Int,
    val selectedRatingIndex: Int,
    val selectedTags: List<String>,
    val areCommentsRequired: Boolean,
)
