/*
 * Server reply for one item's NPS: the score and comments, either of which may be null, plus score
 * thresholds, redirect options and a status.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.NPSStatus
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

@JsonClass(generateAdapter = true)
data class NPSResponse(
    val score: Int?,
    val comments: String?,
    val maxScoreCommentsRequired: Int,
    val minScoreAllowRedirect: Int,
    val redirects: List<PromoteOptionResponse>,
    val status: NPSStatus,
)
