/*
 * Pairs each AmenityType with the string resource used as its fee title in the price breakdown.
 * The resources extension property finds an entry by its amenityType.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import androidx.annotation.StringRes
import com.soldevik.enums.selfextension.AmenityType
import com.soldevik.guestapp.features.selfextension.R

/**
 * Each amenityType should appear in only one entry, because the lookup returns the first match in
 * declaration order. A new AmenityType with no entry here shows the unknown-fee title.
 */
enum class AmenityTypeResources(val amenityType: AmenityType, @StringRes val titleResId: Int) {
    PET(
        amenityType = AmenityType.PET,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_pet_fee,
    ),
    PARKING(
        amenityType = AmenityType.PARKING,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_parking_fee,
    ),
    HEALTH_CLUB(
        amenityType = AmenityType.HEALTH_CLUB,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_healthclub_fee,
    ),
    BIKE_STORAGE(
        amenityType = AmenityType.BIKE_STORAGE,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_bikestorage_fee,
    ),
    EXTRA_STORAGE(
        amenityType = AmenityType.EXTRA_STORAGE,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_extrastorage_fee,
    ),
    /**
     * UNDEFINED maps AmenityType.UNDEFINED. It is also the fallback returned for any type that has
     * no entry of its own.
     */
    UNDEFINED(
        amenityType = AmenityType.UNDEFINED,
        titleResId = R.string.self_extension_main_price_breakdown_amenity_unknown_fee,
    ),
}
