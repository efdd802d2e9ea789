/*
 * Shared row type for the slot lists; each item reports one of the view-type constants below.
 */
package com.soldevik.guestapp.features.movein.datetimeslotpicker.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

sealed interface SlotItem: ViewBindingAdapterItem {
    companion object {
        const val DATE_SLOT_VIEW_TYPE = 0
        const val TIME_SLOT_VIEW_TYPE = 1
    }
}
