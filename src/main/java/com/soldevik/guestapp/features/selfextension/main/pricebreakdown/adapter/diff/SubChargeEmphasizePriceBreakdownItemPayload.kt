/*
 * Flags naming which fields of an emphasized sub-charge row changed.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.diff

enum class SubChargeEmphasizePriceBreakdownItemPayload {
    DESCRIPTION, AMOUNT
}
