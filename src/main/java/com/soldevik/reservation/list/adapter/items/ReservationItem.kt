/*
 * Marks reservation list items and holds the single view type constant, 0, that the adapter
 * switches on.
 */
package com.soldevik.reservation.list.adapter.items

import com.soldevik.guestapp.core.adapter.ViewBindingAdapterItem

interface ReservationItem : ViewBindingAdapterItem {
    companion object {
        const val GENERIC_VIEW_TYPE = 0
    }
}
