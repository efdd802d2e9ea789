/*
 * Defines the tooltip row kinds and the distinct view type numbers the adapter dispatches on.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface FeeTaxInsuranceTooltipItem : ViewBindingAdapterItem {

    companion object {
        const val TITLE_VIEW_TYPE = 1
        const val SUB_CHARGE_VIEW_TYPE = 2
        const val SEPARATOR_VIEW_TYPE = 3
        const val TOTAL_VIEW_TYPE = 4
    }
}
