/*
 * Lists the inputs the parking spot list view model accepts: load the list, open a booked or
 * third-party spot, or contact us.
 */
package com.soldevik.amenities.parking.spotlist.arch.viewmodel

import com.soldevik.reservation.models.BluegroundParking

sealed class ParkingSpotListIntent {
    data class NavigateToBookedSpot(val bluegroundParking: BluegroundParking) : ParkingSpotListIntent()
    data class NavigateToThirdParty(val thirdPartyParkingName: String) : ParkingSpotListIntent()
    data object ContactUs : ParkingSpotListIntent()
    data object LoadData : ParkingSpotListIntent()
}
