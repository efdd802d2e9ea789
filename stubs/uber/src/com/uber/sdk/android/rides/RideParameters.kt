// Stand-in for the Uber rides SDK, which no registry here serves: the pickup and drop-off of a ride request.
package com.uber.sdk.android.rides

class RideParameters private constructor() {
    var pickupToMyLocation = false
        private set
    var dropoffLatitude: Double? = null
        private set
    var dropoffLongitude: Double? = null
        private set
    var dropoffNickname: String? = null
        private set
    var dropoffAddress: String? = null
        private set

    class Builder {
        private val params = RideParameters()

        fun setPickupToMyLocation() = apply { params.pickupToMyLocation = true }

        fun setDropoffLocation(latitude: Double, longitude: Double, nickname: String?, address: String?) = apply {
            params.dropoffLatitude = latitude
            params.dropoffLongitude = longitude
            params.dropoffNickname = nickname
            params.dropoffAddress = address
        }

        fun build() = params
    }
}
