/*
 * Base type for the payment method rows, defining the integer view type constants each item class
 * returns from itemViewType.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface PaymentMethodItem : ViewBindingAdapterItem {
    /**
     * Distinct values 0 to 8; changing one also changes what the matching items report.
     */
    companion object {
        const val AGREEMENT_VIEW_TYPE = 0
        const val HEADER_SAVED_ITEMS_VIEW_TYPE = 1
        const val HEADER_VIEW_TYPE = 2
        const val SAVED_CARD_VIEW_TYPE = 3
        const val SAVED_BANK_ACCOUNT_VIEW_TYPE = 4
        const val ADD_CARD_VIEW_TYPE = 5
        const val ADD_INSTANT_BANK_ACCOUNT_VIEW_TYPE = 6
        const val START_BANK_TRANSFER_VIEW_TYPE = 7
        const val LOADER_VIEW_TYPE = 8
    }
}
