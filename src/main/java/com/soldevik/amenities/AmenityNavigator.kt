package com.soldevik.amenities

import androidx.fragment.app.Fragment

/**
 * Moves from the amenity screens to an amenity's detail, parking and support screens.
 */
interface AmenityNavigator {

    fun navigateToWifiDetail(from: Fragment)

    fun navigateToTelephonyDetail(from: Fragment)

    fun navigateToAmenityDetail(from: Fragment, amenityType: String)

    fun navigateToParkingSpotList(from: Fragment)

    fun navigateToThirdPartyParking(from: Fragment, parkingName: String)

    fun navigateToSupportSession(from: Fragment)
}
