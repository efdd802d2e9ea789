/*
 * Holds an inbox item's NPS score, optional comments, thresholds, redirect options and status.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.models

import com.squareup.moshi.JsonClass
import com.soldevik.enums.NPSStatus
import com.soldevik.promotion.models.PromoteOption

/**
 * Moshi-generated parsing rejects null or missing non-nullable fields.
 */
@JsonClass(generateAdapter = true)
data class NPS(
    val itemId: Int,
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val redirects: List<PromoteOption>,
    val status: NPSStatus
)
