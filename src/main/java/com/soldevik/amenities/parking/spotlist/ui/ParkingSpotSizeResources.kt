/*
 * Pairs each ParkingSpotSize with a display string and a width and height in a metric and an
 * imperial form, one constant per size; the extension in ParkingSpotSizeResourcesKt looks entries
 * up by their parkingSpotSize.
 */
package com.soldevik.amenities.parking.spotlist.ui

import androidx.annotation.StringRes
import com.soldevik.enums.amenity.parking.ParkingSpotSize
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

enum class ParkingSpotSizeResources(
    val parkingSpotSize: ParkingSpotSize,
    @StringRes val textResId: Int,
    val widthMetric: Double,
    val heightMetric: Double,
    val widthImperial: Double,
    val heightImperial: Double
) {
    US_COMPACT_EUROPEAN(
        parkingSpotSize = ParkingSpotSize.US_COMPACT_EUROPEAN,
        textResId = R.string.amenities_parking_spot_size_us_compact_european_sizes,
        widthMetric = 2.44,
        heightMetric = 4.88,
        widthImperial = 8.0,
        heightImperial = 16.0
    ),
    US_STANDARD(
        parkingSpotSize = ParkingSpotSize.US_STANDARD,
        textResId = R.string.amenities_parking_spot_size_us_standard_sizes,
        widthMetric = 2.59,
        heightMetric = 5.48,
        widthImperial = 8.5,
        heightImperial = 18.0
    ),
    US_STANDARD_LARGE(
        parkingSpotSize = ParkingSpotSize.US_STANDARD_LARGE,
        textResId = R.string.amenities_parking_spot_size_us_standard_large_sizes,
        widthMetric = 2.74,
        heightMetric = 6.1,
        widthImperial = 9.0,
        heightImperial = 20.0
    ),
    /**
     * TANDEM carries 0.0 for every dimension, so no size figures are defined for it.
     */
    TANDEM(
        parkingSpotSize = ParkingSpotSize.TANDEM,
        textResId = R.string.amenities_parking_spot_size_tandem,
        widthMetric = 0.0,
        heightMetric = 0.0,
        widthImperial = 0.0,
        heightImperial = 0.0
    ),
    /**
     * UNDEFINED is the lookup fallback, and its -1 text id and -1.0 dimensions are not real
     * values, so callers must handle this entry before resolving the string or showing sizes.
     */
    UNDEFINED(
        parkingSpotSize = ParkingSpotSize.UNDEFINED,
        textResId = -1,
        widthMetric = -1.0,
        heightMetric = -1.0,
        widthImperial = -1.0,
        heightImperial = -1.0
    )
}
