/*
 * Implements ParkingNavigator over a NavHostController: details and up move within the parking
 * graph, while the other actions forward the caller's lambdas.
 */
package com.soldevik.amenities.parking.navigation

import androidx.navigation.NavHostController

class ParkingNavigatorImpl(
    private val navController: NavHostController,
    private val onNavigateToThirdPartyParking: (String) -> Unit,
    override val onNavigateToMap: (String) -> Unit,
    override val onNavigateToVideo: (String) -> Unit,
    override val onExitParking: () -> Unit,
) : ParkingNavigator {
    /**
     * The getter returns a new lambda on each read; for example, id 7 turns the template into
     * parking_details/7 before navigating.
     */
    override val navigateToParkingDetails: (parkingId: String) -> Unit
        get() = {
            val parkingDestination = PARKING_DETAILS_DESTINATION.replace(
                "{${PARKING_DETAILS_PARKING_ID}}",
                it,
            )
            navController.navigate(parkingDestination)
        }

    override val navigateUp: () -> Unit
        get() = {
            navController.navigateUp()
        }

    override val navigateToThirdPartyParking: (buildingCode: String) -> Unit
        get() = onNavigateToThirdPartyParking
}
