/*
 * Flags for changed total charge fields; DURATION and PAY_IN_FULL appear only alongside AMOUNT.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class TotalChargePriceBreakdownItemPayload {
    AMOUNT, DURATION, PAY_IN_FULL
}
