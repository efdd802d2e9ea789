/*
 * Enumerates where laundry is found; each lowercase string serves as both the Moshi JSON name and
 * the convertible key.
 */
package com.soldevik.enums.amenity

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class LaundryLocation(@EnumConvertibleKey val value: String) {
    /**
     * LaundryLocationMapper falls back to this entry.
     */
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "unit") UNIT("unit"),
    @Json(name = "floor") FLOOR("floor"),
    @Json(name = "building") BUILDING("building")
}
