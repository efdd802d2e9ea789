/*
 * Enumerates the amenity kinds a property can have. Each camelCase string serves as both its Moshi
 * JSON name and its convertible key, and AmenityTypeMapper reverses it.
 */
package com.soldevik.enums.amenity

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class AmenityType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "wifi") WIFI("wifi"),
    /**
     * DRYER, WASHER and WASHER_DRYER are the only entries toLaundryType accepts.
     */
    @Json(name = "dryer") DRYER("dryer"),
    @Json(name = "washer") WASHER("washer"),
    @Json(name = "washerDryer") WASHER_DRYER("washerDryer"),
    @Json(name = "hotWater") HOT_WATER("hotWater"),
    @Json(name = "tapWater") TAP_WATER("tapWater"),
    @Json(name = "heating") HEATING("heating"),
    @Json(name = "parking") PARKING("parking"),
    /**
     * The constant's name differs from its string, so lookups must pass "telephone"; "phone"
     * resolves to UNDEFINED.
     */
    @Json(name = "telephone") PHONE("telephone"),
    @Json(name = "cooling") COOLING("cooling")
}
