/*
 * Base type for payment plan tooltip list rows, with the shared view type constant.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface PaymentPlanTooltipItem : ViewBindingAdapterItem {
    companion object {
        const val GENERIC_ITEM_VIEWTYPE = 0
    }
}
