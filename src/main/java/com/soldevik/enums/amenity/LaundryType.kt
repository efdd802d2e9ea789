/*
 * The snake_case strings serve as both the Moshi JSON names and the convertible keys.
 */
package com.soldevik.enums.amenity

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * Specifies the type of laundry in the property.
 */
enum class LaundryType(@EnumConvertibleKey val value: String) {
    /**
     * toLaundryType never produces this entry; only a failed lookup in LaundryTypeMapper does.
     */
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "washer") WASHER("washer"),
    @Json(name = "dryer") DRYER("dryer"),
    /**
     * The string "washer_and_dryer" differs from AmenityType's "washerDryer", so raw strings
     * cannot be reused across the two enums.
     */
    @Json(name = "washer_and_dryer") WASHER_AND_DRYER("washer_and_dryer")
}
