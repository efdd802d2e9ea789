/*
 * Enumerates cooling setups. The snake_case strings serve as both the Moshi JSON names and the
 * convertible keys.
 */
package com.soldevik.enums.amenity

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class CoolingType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    /**
     * HeatingType has an entry with the same string, so "installed_ac_units" resolves in both
     * enums.
     */
    @Json(name = "installed_ac_units") INSTALLED_AC_UNITS("installed_ac_units"),
    @Json(name = "ac_system") AC_SYSTEM("ac_system"),
    @Json(name = "portable_units") PORTABLE_UNITS("portable_units"),
    @Json(name = "cooling_floor_walls") COOLING_FLOOR_WALLS("cooling_floor_walls")
}
