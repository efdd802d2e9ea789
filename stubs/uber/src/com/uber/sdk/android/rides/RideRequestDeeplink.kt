// Stand-in for the Uber rides SDK, which no registry here serves: the link that requests a ride in the Uber app.
// Here there is no Uber app to hand the request to, so executing it opens nothing.
package com.uber.sdk.android.rides

import android.content.Context
import com.uber.sdk.android.core.Deeplink
import com.uber.sdk.core.client.SessionConfiguration

class RideRequestDeeplink private constructor(
    val rideParameters: RideParameters?,
    val sessionConfiguration: SessionConfiguration?,
    val fallback: Deeplink.Fallback?,
) : Deeplink {

    override fun execute() = Unit

    class Builder(context: Context?) {
        private var rideParameters: RideParameters? = null
        private var sessionConfiguration: SessionConfiguration? = null
        private var fallback: Deeplink.Fallback? = null

        fun setRideParameters(rideParameters: RideParameters) = apply { this.rideParameters = rideParameters }

        fun setSessionConfiguration(config: SessionConfiguration) = apply { sessionConfiguration = config }

        fun setFallback(fallback: Deeplink.Fallback) = apply { this.fallback = fallback }

        fun build() = RideRequestDeeplink(rideParameters, sessionConfiguration, fallback)
    }
}
