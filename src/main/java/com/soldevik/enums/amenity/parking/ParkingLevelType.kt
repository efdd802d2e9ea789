/*
 * Enumerates how a parking area is built or served. Each entry carries one wire string, used both
 * as the Moshi @Json name and as the value that ParkingLevelTypeMapper matches.
 */
package com.soldevik.enums.amenity.parking

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ParkingLevelType(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "ground_level_covered")
    GROUND_LEVEL_COVERED("ground_level_covered"),

    @Json(name = "ground_level_uncovered")
    GROUND_LEVEL_UNCOVERED("ground_level_uncovered"),

    @Json(name = "multi_level_covered")
    MULTI_LEVEL_COVERED("multi_level_covered"),

    @Json(name = "underground")
    UNDERGROUND("underground"),

    @Json(name = "lift")
    LIFT("lift"),

    @Json(name = "valet")
    VALET("valet"),

    /**
     * Fallback for null or unrecognised input.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined")
}
