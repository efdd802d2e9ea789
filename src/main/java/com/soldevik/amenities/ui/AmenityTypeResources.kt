/*
 * Pairs each AmenityType with the string resource for its title and the icon shown beside it, so
 * the UI reads both from one table. Lookup by type goes through the resources extension, which
 * falls back to UNDEFINED.
 */
package com.soldevik.amenities.ui

import androidx.annotation.StringRes
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.guestapp.features.home.myplace.details.amenities.R

/**
 * Each entry has a distinct amenityType, so at most one entry matches any type, though icons
 * repeat.
 */
enum class AmenityTypeResources(
    val amenityType: AmenityType,
    @StringRes val titleResId: Int,
    val icon: DrawableResource.BgIcon,
) {
    WIFI(
        amenityType = AmenityType.WIFI,
        titleResId = R.string.amenities_title_wifi,
        icon = Icons.wifi,
    ),
    /**
     * Dryer, washer and washer-dryer share the laundry icon and differ only in their titles.
     */
    DRYER(
        amenityType = AmenityType.DRYER,
        titleResId = R.string.amenities_laundry_dryer,
        icon = Icons.laundry,
    ),
    WASHER(
        amenityType = AmenityType.WASHER,
        titleResId = R.string.amenities_laundry_washer,
        icon = Icons.laundry,
    ),
    WASHER_DRYER(
        amenityType = AmenityType.WASHER_DRYER,
        titleResId = R.string.amenities_laundry_washer_and_dryer,
        icon = Icons.laundry,
    ),
    HOT_WATER(
        amenityType = AmenityType.HOT_WATER,
        titleResId = R.string.amenities_title_hot_water,
        icon = Icons.shower,
    ),
    /**
     * Tap water reuses the house icon, the same one UNDEFINED uses.
     */
    TAP_WATER(
        amenityType = AmenityType.TAP_WATER,
        titleResId = R.string.amenities_title_tap_water,
        icon = Icons.house,
    ),
    HEATING(
        amenityType = AmenityType.HEATING,
        titleResId = R.string.amenities_title_heating,
        icon = Icons.temperature,
    ),
    PARKING(
        amenityType = AmenityType.PARKING,
        titleResId = R.string.amenities_title_parking,
        icon = Icons.parking,
    ),
    PHONE(
        amenityType = AmenityType.PHONE,
        titleResId = R.string.amenities_title_phone,
        icon = Icons.phone,
    ),
    COOLING(
        amenityType = AmenityType.COOLING,
        titleResId = R.string.amenities_title_cooling,
        icon = Icons.temperatureSnowflake,
    ),
    /**
     * Fallback for any type without its own entry. The titleResId of -1 is not a resource id, so
     * this entry carries no title string.
     */
    UNDEFINED(
        amenityType = AmenityType.UNDEFINED,
        titleResId = -1,
        icon = Icons.house,
    )
}
