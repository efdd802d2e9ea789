/*
 * Sealed row type for the feedback list; its constants tell option rows from sub-option rows.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface FeedbackItem : ViewBindingAdapterItem {
    companion object {
        const val OPTION_ITEM_TYPE = 0
        const val SUB_OPTION_ITEM_TYPE = 1
    }
}
