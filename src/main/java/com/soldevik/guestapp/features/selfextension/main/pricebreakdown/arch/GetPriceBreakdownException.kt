/*
 * Carries a failure message and optional cause for price breakdown lookups.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch

data class GetPriceBreakdownException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
