/*
 * Navigation events from the amenities list: parking, wifi and telephony have their own
 * destinations, and NavigateToAmenityDetail carries an amenity type as a string.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel

sealed class AmenitiesListUIEvent {
    data object NavigateToParkingList : AmenitiesListUIEvent()
    data object NavigateToWifiDetail : AmenitiesListUIEvent()
    data object NavigateToTelephonyDetail : AmenitiesListUIEvent()
    data class NavigateToAmenityDetail(val amenityType: String) : AmenitiesListUIEvent()
}
