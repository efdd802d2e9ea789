/*
 * Diff payload flags naming which parts of a payment-plan prompt row changed.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class PaymentPlanPromptPriceBreakdownItemPayload {
    TITLE,
    SURCHARGE,
    CHANGE_PROMPT
}
