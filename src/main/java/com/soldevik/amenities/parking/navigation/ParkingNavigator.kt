/*
 * Lists the navigation actions that parking screens receive, each as a lambda property.
 */
package com.soldevik.amenities.parking.navigation

interface ParkingNavigator {
    val navigateToParkingDetails: (String) -> Unit
    val navigateToThirdPartyParking: (String) -> Unit
    val onNavigateToMap: (String) -> Unit
    val onNavigateToVideo: (String) -> Unit
    val onExitParking: () -> Unit
    val navigateUp: () -> Unit
}
