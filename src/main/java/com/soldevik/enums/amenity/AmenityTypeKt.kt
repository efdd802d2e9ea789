/*
 * Provides the display order for a fixed set of amenities and converts laundry amenities into
 * LaundryType values.
 */
@file:JvmName("AmenityTypeKt")

package com.soldevik.enums.amenity

/**
 * Ranks run from 1 to 7. Types left out, such as DRYER or TAP_WATER, return null from get.
 */
val MY_PLACE_AMENITIES_WITH_ORDER: Map<AmenityType, Int> = mapOf(
    AmenityType.WIFI to 1,
    AmenityType.PARKING to 2,
    AmenityType.COOLING to 3,
    AmenityType.HEATING to 4,
    AmenityType.HOT_WATER to 5,
    AmenityType.WASHER to 6,
    AmenityType.WASHER_DRYER to 7
)

/**
 * Any non-laundry type, for example WIFI, throws IllegalStateException through error.
 */
fun AmenityType.toLaundryType(): LaundryType =
    when (this) {
        AmenityType.DRYER -> LaundryType.DRYER
        AmenityType.WASHER -> LaundryType.WASHER
        AmenityType.WASHER_DRYER -> LaundryType.WASHER_AND_DRYER
        else -> error("$this does not correspond to any laundry type")
    }
