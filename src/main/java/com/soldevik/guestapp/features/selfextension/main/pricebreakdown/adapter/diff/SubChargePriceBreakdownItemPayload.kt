/*
 * Flags for changed sub-charge fields, produced by the diff callback's payload builder.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class SubChargePriceBreakdownItemPayload {
    DESCRIPTION, AMOUNT, ICON, TOOLTIP
}
