/*
 * Screen state: mapped reservation items plus refresh-indicator and blank-slate flags, changed
 * only through copy.
 */
package com.soldevik.reservation.list.arch.viewmodel

import com.soldevik.reservation.list.adapter.items.ReservationItem

data class ReservationsState(
    val items: List<ReservationItem>,
    val isPullToRefreshVisible: Boolean,
    val shouldShowBlankSlate: Boolean,
)
