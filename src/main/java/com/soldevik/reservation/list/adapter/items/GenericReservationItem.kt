/*
 * Row model for the generic reservation layout; itemViewType always returns GENERIC_VIEW_TYPE, so
 * the adapter inflates the generic row.
 */
package com.soldevik.reservation.list.adapter.items

import com.soldevik.core.platform.resources.TextResource

data class GenericReservationItem(
    val reservationId: String,
    val bookingCode: TextResource,
    val address: String,
    val moveInOutDate: String,
    val baseUrl: String,
    val photoName: String
) : ReservationItem {

    override val itemViewType: Int
        get() = ReservationItem.GENERIC_VIEW_TYPE

}
