/*
 * Navigation events: open a map for an address, or a video player by id.
 */
package com.soldevik.amenities.parking.details.arch.viewmodel

sealed class ParkingDetailsUIEvent {
    data class NavigateToMap(val address: String) : ParkingDetailsUIEvent()
    data class NavigateToVideoPlayer(val videoId: String) : ParkingDetailsUIEvent()
}
