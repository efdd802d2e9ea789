/*
 * Common type for price breakdown rows; the row classes in this package each set itemViewType to
 * one of the constants below.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface PriceBreakdownItem : ViewBindingAdapterItem {
    /**
     * Values 0 to 9 are all distinct, so each row kind has its own view type; a new kind needs a
     * new unused value.
     */
    companion object {
        const val ERROR_VIEW_TYPE = 0
        const val TITLE_VIEW_TYPE = 1
        const val SUB_CHARGE_VIEW_TYPE = 2
        const val SUB_CHARGE_EMPHASIZE_VIEW_TYPE = 3
        const val SEPARATOR_VIEW_TYPE = 4
        const val SPACE_VIEW_TYPE = 5
        const val PAYMENT_PLAN_PROMPT_VIEW_TYPE = 6
        const val TOTAL_VIEW_TYPE = 7
        const val PAYMENT_DETAIL_PROMPT_VIEW_TYPE = 8
        const val DUE_NOW_VIEW_TYPE = 9
    }
}
