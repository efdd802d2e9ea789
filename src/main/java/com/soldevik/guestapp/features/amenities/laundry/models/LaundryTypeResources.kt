/*
 * Pairs LaundryType values with two string resources: a plain title, and a title used together
 * with a location string. LaundryAmenityDetailItemMapper passes titleForLocationResId as the
 * argument to the location's title string, so the two sets of strings must stay compatible.
 */
package com.soldevik.guestapp.features.amenities.laundry.models

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.LaundryType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

enum class LaundryTypeResources(
    val laundryType: LaundryType,
    @StringRes val titleResId: Int,
    @StringRes val titleForLocationResId: Int
) {
    /**
     * UNDEFINED holds -1 for both ids and is the fallback getResources returns for an unmatched
     * type.
     */
    UNDEFINED(
        laundryType = LaundryType.UNDEFINED,
        titleResId = -1,
        titleForLocationResId = -1
    ),
    WASHER(
        laundryType = LaundryType.WASHER,
        titleResId = R.string.amenities_laundry_washer,
        titleForLocationResId = R.string.amenities_laundry_washer_location
    ),
    DRYER(
        laundryType = LaundryType.DRYER,
        titleResId = R.string.amenities_laundry_dryer,
        titleForLocationResId = R.string.amenities_laundry_dryer_location
    ),
    WASHER_AND_DRYER(
        laundryType = LaundryType.WASHER_AND_DRYER,
        titleResId = R.string.amenities_laundry_washer_and_dryer,
        titleForLocationResId = R.string.amenities_laundry_washer_and_dryer_location
    );
}
