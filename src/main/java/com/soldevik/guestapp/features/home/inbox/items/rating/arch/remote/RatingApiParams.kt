/*
 * Request body for a rating POST: required score and nullable comments.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingApiParams(
    val score: Int,
    val comments: String?
)
