/*
 * Three change flags, one for each summary field: WHOLE, DECIMALS, DURATION.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class SummaryPriceBreakdownItemPayload {
    WHOLE, DECIMALS, DURATION
}
