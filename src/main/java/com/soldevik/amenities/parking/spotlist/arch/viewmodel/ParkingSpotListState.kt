/*
 * Screen state: the parking items to show, plus a one-time flag asking the screen to close.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel

import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItem
import com.soldevik.viewmodel.OnceOffState

data class ParkingSpotListState(
    val items: List<ParkingSpotListItem>,
    val closeScreen: OnceOffState<Boolean>
)
