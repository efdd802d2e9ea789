/*
 * Names the amenity kinds as strings used for both the Moshi JSON name and the enumconvertible
 * key. All are uppercase except UNDEFINED, which is the fallback entry.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class AmenityType(@EnumConvertibleKey val value: String) {
    @Json(name = "PET")
    PET("PET"),

    @Json(name = "PARKING")
    PARKING("PARKING"),

    @Json(name = "HEALTH_CLUB")
    HEALTH_CLUB("HEALTH_CLUB"),

    @Json(name = "BIKE_STORAGE")
    BIKE_STORAGE("BIKE_STORAGE"),

    @Json(name = "EXTRA_STORAGE")
    EXTRA_STORAGE("EXTRA_STORAGE"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}
