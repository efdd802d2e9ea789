/*
 * Builds an Uber SDK session from build-config values and a ride with the given dropoff, picking
 * up at the device's location, then fires a ride-request deeplink from the fragment's context.
 */
package com.soldevik.uber.ui.navigation

import androidx.fragment.app.Fragment
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.buildconfigprovider.BuildConfigStringFieldKey
import com.soldevik.uber.toUberEnvironment
import com.uber.sdk.android.core.Deeplink
import com.uber.sdk.android.rides.RideParameters
import com.uber.sdk.android.rides.RideRequestDeeplink
import com.uber.sdk.core.client.SessionConfiguration

class UberNavigatorImpl(private val buildConfigProvider: BuildConfigProvider) : UberNavigator {

    override fun navigateToUber(from: Fragment, lat: Double, lng: Double, name: String, address: String) {

        // Credentials and environment are read on every call; an unrecognized environment string
        // throws here, before any deeplink exists.
        val config = SessionConfiguration.Builder()
            .setClientId(buildConfigProvider.get(BuildConfigStringFieldKey.UberClientId))
            .setClientSecret(buildConfigProvider.get(BuildConfigStringFieldKey.UberClientSecret))
            .setEnvironment(buildConfigProvider.get(BuildConfigStringFieldKey.UberEnviroment).toUberEnvironment())
            .build()

        val rideParams = RideParameters.Builder()
            .setDropoffLocation(
                lat,
                lng,
                name,
                address
            )
            .setPickupToMyLocation()
            .build()

        // With the APP_INSTALL fallback, the SDK sends the user to install the Uber app when it
        // cannot open it.
        val deeplink = RideRequestDeeplink.Builder(from.context)
            .setFallback(Deeplink.Fallback.APP_INSTALL)
            .setSessionConfiguration(config)
            .setRideParameters(rideParams)
            .build()

        // Launching is fire-and-forget: nothing is returned, so callers get no success signal.
        deeplink.execute()
    }
}
