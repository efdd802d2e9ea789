/*
 * Enumerates parking spot size classes. Each is paired with the string that Moshi writes and
 * ParkingSpotSizeMapper matches, so the @Json name and value must agree.
 */
package com.soldevik.enums.amenity.parking

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ParkingSpotSize(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "us_compact_european")
    US_COMPACT_EUROPEAN("us_compact_european"),

    @Json(name = "us_standard")
    US_STANDARD("us_standard"),

    @Json(name = "us_standard_large")
    US_STANDARD_LARGE("us_standard_large"),

    @Json(name = "tandem")
    TANDEM("tandem"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}
