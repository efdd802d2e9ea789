/*
 * Pairs each parking level type with the string resource for its title, for display in the spot
 * list. The extension lookup walks the seven entries in declaration order and returns the first
 * match. It falls back to UNDEFINED, whose titleResId of -1 is not a usable resource.
 */
package com.soldevik.amenities.parking.spotlist.ui

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.parking.ParkingLevelType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

internal enum class ParkingLevelTypeResources(
    val parkingLevelType: ParkingLevelType,
    @param:StringRes val titleResId: Int,
) {
    GROUND_LEVEL_COVERED(
        parkingLevelType = ParkingLevelType.GROUND_LEVEL_COVERED,
        titleResId = R.string.amenities_parking_level_ground_level_covered,
    ),
    GROUND_LEVEL_UNCOVERED(
        parkingLevelType = ParkingLevelType.GROUND_LEVEL_UNCOVERED,
        titleResId = R.string.amenities_parking_level_ground_level_uncovered,
    ),
    MULTI_LEVEL_COVERED(
        parkingLevelType = ParkingLevelType.MULTI_LEVEL_COVERED,
        titleResId = R.string.amenities_parking_level_multi_level_covered,
    ),
    UNDERGROUND(
        parkingLevelType = ParkingLevelType.UNDERGROUND,
        titleResId = R.string.amenities_parking_level_underground,
    ),
    LIFT(
        parkingLevelType = ParkingLevelType.LIFT,
        titleResId = R.string.amenities_parking_level_lift,
    ),
    VALET(
        parkingLevelType = ParkingLevelType.VALET,
        titleResId = R.string.amenities_parking_level_valet,
    ),
    /**
     * -1 marks "no title", and resolving it as a string resource throws on Android, so callers
     * need to branch on this entry first.
     */
    UNDEFINED(
        parkingLevelType = ParkingLevelType.UNDEFINED,
        titleResId = -1,
    ),
}

/**
 * Example: ParkingLevelType.VALET returns VALET with its valet title. Any level type that no entry
 * names ends up at UNDEFINED through the elvis fallback.
 */
internal fun ParkingLevelType.getResources(): ParkingLevelTypeResources {
    return ParkingLevelTypeResources.entries
        .firstOrNull { it.parkingLevelType == this }
        ?: ParkingLevelTypeResources.UNDEFINED
}
