/*
 * Enumerates whether parking lies inside or outside the building. Moshi and
 * ParkingLocationTypeMapper both match the long wire strings, not the short constant names.
 */
package com.soldevik.enums.amenity.parking

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ParkingLocationType(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "inside_the_building")
    INSIDE("inside_the_building"),

    @Json(name = "outside_the_building")
    OUTSIDE("outside_the_building"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}
