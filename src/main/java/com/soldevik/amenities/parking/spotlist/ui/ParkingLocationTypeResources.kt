/*
 * Links each parking location type to its title string. The lookup returns the matching entry
 * among the three, or UNDEFINED when none matches.
 */
package com.soldevik.amenities.parking.spotlist.ui

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

internal enum class ParkingLocationTypeResources(
    val parkingLocationType: ParkingLocationType,
    @param:StringRes val titleResId: Int,
) {
    INSIDE(
        parkingLocationType = ParkingLocationType.INSIDE,
        titleResId = R.string.amenities_parking_location_inside,
    ),
    OUTSIDE(
        parkingLocationType = ParkingLocationType.OUTSIDE,
        titleResId = R.string.amenities_parking_location_outside,
    ),
    UNDEFINED(
        parkingLocationType = ParkingLocationType.UNDEFINED,
        titleResId = -1,
    ),
}

/**
 * Example: OUTSIDE returns the OUTSIDE entry. Anything unmatched gets UNDEFINED, whose -1 id must
 * not be resolved as a string.
 */
internal fun ParkingLocationType.getResources(): ParkingLocationTypeResources {
    return ParkingLocationTypeResources.entries
        .firstOrNull { it.parkingLocationType == this }
        ?: ParkingLocationTypeResources.UNDEFINED
}
