/*
 * Turns amenity navigation requests into deep-link navigation from the calling fragment. Each
 * method reads a deep-link string from resources, fills in the amenity type or parking name where
 * the link takes one, then navigates with it. Four of the six methods reuse one shared NavOptions
 * that clears the amenity router off the back stack, while the third-party parking and support
 * session links navigate without it.
 */
package com.soldevik.guestapp.features.amenities

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions

import com.soldevik.amenities.AmenityNavigator
import com.soldevik.guestapp.R
import com.soldevik.navigation.defaultOptionsBuilder
import com.soldevik.navigation.navigate

class AmenityNavigatorImpl : AmenityNavigator {

    override fun navigateToWifiDetail(from: Fragment) {
        val destination = from.getString(
            com.soldevik.guestapp.features.myplace.R.string.my_place_amenities_wifi_details_deep_link
        )
        from.navigate(
            deepLink = destination,
            options = routerOptionsBuilder
        )
    }

    override fun navigateToTelephonyDetail(from: Fragment) {
        val destination = from.getString(
            com.soldevik.guestapp.features.myplace.R.string.my_place_amenities_telephone_details_deep_link
        )
        from.navigate(
            deepLink = destination,
            options = routerOptionsBuilder
        )
    }

    /**
     * amenityType is substituted into the deep-link string's format placeholder, so its value
     * becomes part of the URI.
     */
    override fun navigateToAmenityDetail(from: Fragment, amenityType: String) {
        val destination =
            from.getString(
                com.soldevik.guestapp.features.myplace.R.string.my_place_amenities_details_deep_link,
                amenityType
            )
        from.navigate(
            deepLink = destination,
            options = routerOptionsBuilder
        )
    }

    override fun navigateToParkingSpotList(from: Fragment) {
        val destination =
            from.getString(
                com.soldevik.guestapp.features.myplace.R.string.my_place_amenities_parking_spot_list_deep_link
            )
        from.navigate(
            deepLink = destination,
            options = routerOptionsBuilder
        )
    }

    override fun navigateToThirdPartyParking(from: Fragment, parkingName: String) {
        val destination =
            from.getString(
                com.soldevik.guestapp.features.myplace.R.string.my_place_amenities_third_party_parking_details_dialog_deep_link,
                parkingName
            )
        // No options are passed, so the amenity router stays on the back stack beneath this
        // destination.
        from.navigate(destination)
    }

    override fun navigateToSupportSession(from: Fragment) {
        val destination = from.getString(
            com.soldevik.support.R.string.support_session_deep_link
        )
        from.navigate(
            deepLink = destination
        )
    }

    /**
     * Pops back to fragment_amenity_router inclusively without saving its state, so pressing back
     * from the opened screen skips the router.
     */
    private val routerOptionsBuilder: NavOptions = defaultOptionsBuilder
        .setPopUpTo(R.id.fragment_amenity_router, true, false)
        .build()
}
