/*
 * Shape of a fetched rating: score and comments may be null, while the two score limits, the
 * redirect options and the status are non-null.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.RatingStatus
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

@JsonClass(generateAdapter = true)
data class RatingResponse(
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val redirects: List<PromoteOptionResponse>,
    val status: RatingStatus,
)
