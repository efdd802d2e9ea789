/*
 * Diff payload telling a due-now breakdown row to rebind only its amount.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class DueNowPriceBreakdownItemPayload {
    AMOUNT
}
