/*
 * Hosts the parking flow in its own nav controller, starting at the spot list; picking a spot
 * pushes a details route that carries the spot's id as a path segment. A ParkingNavigatorImpl
 * wraps the controller and the caller's callbacks: moves within the graph go through the
 * controller, while map, video, third-party and exit actions go back to the caller, and contact-us
 * is passed to the list unchanged.
 */
package com.soldevik.amenities.parking.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.soldevik.amenities.parking.details.ui.ParkingDetailsScreen
import com.soldevik.amenities.parking.spotlist.ui.ParkingSpotListScreen
import com.soldevik.mapsapi.StaticMapUrlBuilder
import com.soldevik.navigation.BgAnimatedNavHost

const val PARKING_SPOT_LIST_DETAILS_DESTINATION = "parking_spot_list"
const val PARKING_DETAILS_PARKING_ID = "parking_id"
/**
 * The braced name is the argument placeholder; navigateToParkingDetails fills it by string
 * replacement, so id 42 becomes parking_details/42.
 */
const val PARKING_DETAILS_DESTINATION = "parking_details/{$PARKING_DETAILS_PARKING_ID}"

/**
 * Parking graph navigation
 * @param onNavigateToContactUs Navigate to contact us flow
 * @param onNavigateToThirdPartyParking Navigate to 3rd party parking flow
 */
@Composable
fun ParkingNavGraph(
    onNavigateToContactUs: () -> Unit,
    onNavigateToThirdPartyParking: (buildingCode: String) -> Unit,
    staticMapUrlBuilder: StaticMapUrlBuilder,
    onNavigateToMap: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    val navController = rememberNavController()
    // A new navigator is built on each recomposition; it keeps no state of its own beyond the
    // controller and the callbacks.
    val navigator = ParkingNavigatorImpl(
        navController = navController,
        onNavigateToThirdPartyParking = onNavigateToThirdPartyParking,
        onNavigateToMap = onNavigateToMap,
        onNavigateToVideo = onNavigateToVideo,
        onExitParking = onNavigateUp,
    )
    BgAnimatedNavHost(
        navController = navController,
        startDestination = PARKING_SPOT_LIST_DETAILS_DESTINATION,
    ) {
        composable(PARKING_SPOT_LIST_DETAILS_DESTINATION) {
            // Up from the start route leaves the whole flow through onExitParking, since nothing
            // earlier in this graph can be popped.
            ParkingSpotListScreen(
                onNavigateUp = navigator.onExitParking,
                onNavigateToDetails = navigator.navigateToParkingDetails,
                onNavigateToContactUs = onNavigateToContactUs,
                onNavigateToThirdPartyDetails = navigator.navigateToThirdPartyParking,
                staticMapUrlBuilder = staticMapUrlBuilder,
            )
        }
        composable(
            route = PARKING_DETAILS_DESTINATION,
            arguments = listOf(
                navArgument(PARKING_DETAILS_PARKING_ID) {
                    type = NavType.StringType
                },
            ),
        ) { backStackEntry ->
            val parkingId = backStackEntry.arguments!!
                .getString(PARKING_DETAILS_PARKING_ID)!!
            ParkingDetailsScreen(
                parkingId = parkingId,
                onNavigateUp = navigator.navigateUp,
                onNavigateToMap = navigator.onNavigateToMap,
                onNavigateToVideo = navigator.onNavigateToVideo,
                staticMapUrlBuilder = staticMapUrlBuilder,
            )
        }
    }
}
