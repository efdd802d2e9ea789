/*
 * Moshi-generated model for the price breakdown reply: the list of term plans.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceBreakdownResponse(
    val termPlans: List<TermPlansResponse>
)
