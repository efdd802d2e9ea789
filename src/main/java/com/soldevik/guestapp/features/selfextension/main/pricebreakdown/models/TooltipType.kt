/*
 * Fixed set of tooltip kinds, where NONE is its own value rather than null.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

enum class TooltipType {
    UTILITIES,
    FEE_TAXES_INSURANCE,
    NONE
}
