/*
 * Pairs LaundryLocation values with the string resource that names them; the getResources
 * extension finds an entry by its laundryLocation.
 */
package com.soldevik.guestapp.features.amenities.laundry.models

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.LaundryLocation
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

enum class LaundryLocationResources(
    val laundryLocation: LaundryLocation,
    @StringRes val titleResId: Int
) {
    /**
     * UNDEFINED holds -1 instead of a real resource id and is the fallback getResources returns
     * when no entry matches a location.
     */
    UNDEFINED(
        laundryLocation = LaundryLocation.UNDEFINED,
        titleResId = -1
    ),
    UNIT(
        laundryLocation = LaundryLocation.UNIT,
        titleResId = R.string.amenities_laundry_location_unit
    ),
    FLOOR(
        laundryLocation = LaundryLocation.FLOOR,
        titleResId = R.string.amenities_laundry_location_floor
    ),
    BUILDING(
        laundryLocation = LaundryLocation.BUILDING,
        titleResId = R.string.amenities_laundry_location_building
    );
}
