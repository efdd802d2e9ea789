/*
 * Holds a rating's score, comments, score thresholds, redirect options and status as one immutable
 * value.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.RatingStatus
import com.soldevik.promotion.models.PromoteOption

/**
 * Moshi maps this class to JSON, where only score and comments may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class Rating(
    val itemId: Int,
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val redirects: List<PromoteOption>,
    val status: RatingStatus
)
