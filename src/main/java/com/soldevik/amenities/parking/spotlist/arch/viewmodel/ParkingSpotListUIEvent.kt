/*
 * One-off navigation events the view model emits; a booked spot travels only as its parking id.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel

sealed class ParkingSpotListUIEvent {
    data class NavigateToBookedSpot(val parkingId: String) : ParkingSpotListUIEvent()
    data class NavigateToThirdParty(val thirdPartyParkingName: String) : ParkingSpotListUIEvent()
    data object NavigateToContactUs : ParkingSpotListUIEvent()
}
