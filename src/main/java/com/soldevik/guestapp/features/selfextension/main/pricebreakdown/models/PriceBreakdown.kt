/*
 * Holds the term plans that a price breakdown offers for selection, one entry per plan.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

data class PriceBreakdown(
    val termPlans: List<TermPlans>
)
