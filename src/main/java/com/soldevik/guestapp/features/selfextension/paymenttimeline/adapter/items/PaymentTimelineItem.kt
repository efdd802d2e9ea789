/*
 * Closed set of payment timeline row kinds; each row reports one of these distinct view type ids,
 * 0 through 4.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface PaymentTimelineItem : ViewBindingAdapterItem {
    companion object {
        const val TITLE_VIEW_TYPE = 0
        const val DUE_DATE_VIEW_TYPE = 1
        const val DETAIL_VIEW_TYPE = 2
        const val REPEATED_PAYMENTS_VIEW_TYPE = 3
        const val AFTER_MOVE_OUT_VIEW_TYPE = 4
    }
}
